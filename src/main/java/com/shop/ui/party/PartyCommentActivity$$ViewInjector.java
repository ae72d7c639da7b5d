/*
 * Binds PartyCommentActivity's send button and content field through a ButterKnife Finder, after
 * the parent injector has bound the base list views, and clears both fields again on reset.
 */
package com.shop.ui.party;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseListActivity$$ViewInjector;

public class PartyCommentActivity$$ViewInjector<T extends PartyCommentActivity> extends BaseListActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent bindings run first, so the base list fields are set before this class adds
        // its own.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etCcontent'");
        target.etCcontent = (EditText) finder.castView(view, R.id.et_content, "field 'etCcontent'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling both fields drops the activity's references to these views once the target is
        // reset.
        target.btnSend = null;
        target.etCcontent = null;
    }
}

/*
 * Binds the three views that SetPayPassWordActivity uses (etPassward, tv_next and misspassword)
 * from the layout into its fields, and sets them back to null on reset. The parent injector runs
 * first in both inject and reset, so the base activity's views are handled before these.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class SetPayPassWordActivity$$ViewInjector<T extends SetPayPassWordActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // findRequiredView fails instead of returning null when an id is missing, so the activity
        // never reaches its own code with these fields unset.
        target.etPassward = (EditText) finder.castView(finder.findRequiredView(source, R.id.etPassward, "field 'etPassward'"), R.id.etPassward, "field 'etPassward'");
        target.tv_next = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'");
        target.misspassword = (TextView) finder.castView(finder.findRequiredView(source, R.id.misspassword, "field 'misspassword'"), R.id.misspassword, "field 'misspassword'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.etPassward = null;
        target.tv_next = null;
        target.misspassword = null;
    }
}

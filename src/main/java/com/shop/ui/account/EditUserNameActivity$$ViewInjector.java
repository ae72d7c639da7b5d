/*
 * Binds the nickname editor's text field and finish button after the base injector binds its own
 * views. reset nulls both fields. A layout that lacks either id, or has another view type under
 * it, makes inject fail.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditUserNameActivity$$ViewInjector<T extends EditUserNameActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.bt_name_finishi, "field 'bt_name_finishi'");
    target.bt_name_finishi = finder.castView(view, R.id.bt_name_finishi, "field 'bt_name_finishi'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.ed_name = null;
    target.bt_name_finishi = null;
  }
}

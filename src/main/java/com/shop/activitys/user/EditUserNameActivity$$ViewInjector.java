/*
 * Binds ed_name and bt_name_finishi from EditUserNameActivity's layout, after the base injector's
 * own bindings. reset nulls both fields so no view stays referenced once unbound. inject has to
 * complete before initView reads or wires either field.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class EditUserNameActivity$$ViewInjector<T extends EditUserNameActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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

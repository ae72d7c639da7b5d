/*
 * Puts the phone-number field and next button into a MissPassWordActivity by resource id, failing
 * on a missing or mistyped view. reset nulls both fields.
 */
package com.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MissPassWordActivity$$ViewInjector<T extends MissPassWordActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_missphonenumber, "field 'et_missphonenumber'");
    target.et_missphonenumber = (EditText) finder.castView(view, R.id.et_missphonenumber, "field 'et_missphonenumber'");
    view = finder.findRequiredView(source, R.id.jump_next, "field 'jump_next'");
    target.jump_next = (Button) finder.castView(view, R.id.jump_next, "field 'jump_next'");
  }

  @Override
  public void reset(T target) {
    target.et_missphonenumber = null;
    target.jump_next = null;
  }
}

/*
 * Binds RegisterActivity's phone field, next button and back image to their layout views by id,
 * and clears them again on reset so the activity keeps no view references afterward.
 */
package com.shop.activitys.login;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string labels the field in the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.et_phonenumber, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.jump_next, "field 'jump_next'");
    target.jump_next = finder.castView(view, R.id.jump_next, "field 'jump_next'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void reset(T target) {
    target.et_phonenumber = null;
    target.jump_next = null;
    target.back = null;
  }
}

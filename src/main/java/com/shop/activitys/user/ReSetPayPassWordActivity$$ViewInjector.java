/*
 * Binds the three views that ReSetPayPassWordActivity uses (the password EditText, the next button
 * and the misspassword label) into the target's package-visible fields. Each view is looked up by
 * id in the given source and cast to the field's type. reset drops those references again.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ReSetPayPassWordActivity$$ViewInjector<T extends ReSetPayPassWordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so a missing id never leaves the field silently null.
    view = finder.findRequiredView(source, R.id.etPassward, "field 'etPassward'");
    target.etPassward = finder.castView(view, R.id.etPassward, "field 'etPassward'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view = finder.findRequiredView(source, R.id.misspassword, "field 'misspassword'");
    target.misspassword = finder.castView(view, R.id.misspassword, "field 'misspassword'");
  }

  @Override public void reset(T target) {
    target.etPassward = null;
    target.tv_next = null;
    target.misspassword = null;
  }
}

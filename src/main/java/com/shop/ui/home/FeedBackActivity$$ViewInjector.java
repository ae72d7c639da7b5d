/*
 * Binds FeedBackActivity's input box and submit button after the parent injector's bindings. It
 * fails if either view is missing or of the wrong type, and nulls both fields on reset.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The submit listener set in initViews reads et_feedback_input, so this field must be bound
    // before any click.
    view = finder.findRequiredView(source, R.id.et_feedback_input, "field 'et_feedback_input'");
    target.et_feedback_input = finder.castView(view, R.id.et_feedback_input, "field 'et_feedback_input'");
    view = finder.findRequiredView(source, R.id.tv_feedback_ok, "field 'tv_feedback_ok'");
    target.tv_feedback_ok = finder.castView(view, R.id.tv_feedback_ok, "field 'tv_feedback_ok'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.et_feedback_input = null;
    target.tv_feedback_ok = null;
  }
}

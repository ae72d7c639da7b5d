/*
 * Binds FeedBackActivity's input field and submit button after the base back-button activity's
 * views. It uses findRequiredView and castView, so a missing id or a wrong view type fails at
 * inject time. reset nulls both fields after the base reset.
 */
package com.shop.activitys.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class FeedBackActivity$$ViewInjector<T extends com.shop.activitys.home.FeedBackActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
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

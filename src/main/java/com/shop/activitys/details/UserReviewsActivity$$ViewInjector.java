/*
 * Binds the five views that UserReviewsActivity uses: inject looks up each one by resource id in
 * the source, casts it to the field's type and stores it on the target. reset sets all five to
 * null, so the activity no longer holds those views.
 */
package com.shop.activitys.details;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class UserReviewsActivity$$ViewInjector<T extends UserReviewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.lv_userreview = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv_userreview, "field 'lv_userreview'"), R.id.lv_userreview, "field 'lv_userreview'");
    target.et_userreviews_input = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_userreviews_input, "field 'et_userreviews_input'"), R.id.et_userreviews_input, "field 'et_userreviews_input'");
    target.tv_userreviews_send = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_userreviews_send, "field 'tv_userreviews_send'"), R.id.tv_userreviews_send, "field 'tv_userreviews_send'");
    // ib_topbar_icon is cast to LinearLayout, so the element with that id must be a LinearLayout
    // or a subclass, or the cast fails.
    target.ib_topbar_icon = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
    target.tv_topbar_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'");
  }

  /**
   * Clears the same five fields that inject sets, so any new binding needs a matching null here.
   */
  @Override public void reset(T target) {
    target.lv_userreview = null;
    target.et_userreviews_input = null;
    target.tv_userreviews_send = null;
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
  }
}

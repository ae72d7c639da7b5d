/*
 * Binds QueryShipActivity's web view, remark text, remark input and submit button on top of the
 * parent injector's bindings, and wires the button to addRemark. reset nulls the four fields so
 * the activity no longer holds those views.
 */
package com.shop.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;

public class QueryShipActivity$$ViewInjector<T extends com.shop.ui.order.QueryShipActivity > extends com.shop.ui.BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'addRemark'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a double tap within one frame calls addRemark only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addRemark();
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listener stays on the button.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.webView = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.btnNext = null;
  }
}

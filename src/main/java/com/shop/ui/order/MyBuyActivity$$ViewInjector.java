/*
 * Binds MyBuyActivity's tab strip and pager fields to views found by id in the source, after the
 * parent injector's own bindings, and clears them again on reset. A view missing from the layout
 * makes findRequiredView fail with the quoted field name.
 */
package com.shop.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyBuyActivity$$ViewInjector<T extends com.shop.ui.order.MyBuyActivity > extends com.shop.ui.BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tab_strip'");
    target.tab_strip = finder.castView(view, R.id.tabs, "field 'tab_strip'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'");
    target.vp_pager = finder.castView(view, R.id.vp_pager, "field 'vp_pager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tab_strip = null;
    target.vp_pager = null;
  }
}

/*
 * Binds the tab strip and pager of SellerOrderFragment from its layout by id and clears both
 * fields on reset, so the fragment stops holding those views.
 */
package com.shop.ui.order.sellers;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.SlidingTabLayout;

public class SellerOrderFragment$$ViewInjector<T extends SellerOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, so the cast that follows
    // always receives a view.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tab_strip'");
    target.tab_strip = finder.castView(view, R.id.tabs, "field 'tab_strip'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'");
    target.vp_pager = finder.castView(view, R.id.vp_pager, "field 'vp_pager'");
  }

  @Override public void reset(T target) {
    target.tab_strip = null;
    target.vp_pager = null;
  }
}

/*
 * Binds the coupon ListView of CartCouponActivity by its id after the base back-button injector
 * has run, and clears it on reset.
 */
package com.shop.ui.cart;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class CartCouponActivity$$ViewInjector<T extends com.shop.ui.cart.CartCouponActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // castView checks that the found view is a ListView, as the field needs; a missing id fails
    // with the quoted description.
    view = finder.castView(finder.findRequiredView(source, R.id.listview_myintegal, "field 'listview_myintegal'"), R.id.listview_myintegal, "field 'listview_myintegal'");
    target.listview_myintegal = (ListView) view;
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.listview_myintegal = null;
  }
}

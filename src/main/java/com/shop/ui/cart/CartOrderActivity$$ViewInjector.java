/*
 * Binds CartOrderActivity's bottom bar and order list after the parent binder runs, casting the
 * two_button_bottom_bar and cart_order_list views into mBottomBarView and mOrderListView. reset
 * releases the parent's bindings, then nulls both fields.
 */
package com.shop.ui.cart;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.TwoButtonBottomBar;

public class CartOrderActivity$$ViewInjector<T extends CartOrderActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.two_button_bottom_bar, "field 'mBottomBarView'");
    target.mBottomBarView = finder.castView(view, R.id.two_button_bottom_bar, "field 'mBottomBarView'");
    // Both lookups are required, so a layout lacking either id fails during inject instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.cart_order_list, "field 'mOrderListView'");
    target.mOrderListView = finder.castView(view, R.id.cart_order_list, "field 'mOrderListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mBottomBarView = null;
    target.mOrderListView = null;
  }
}

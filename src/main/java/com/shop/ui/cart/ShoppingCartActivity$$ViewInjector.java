/*
 * After the base injector binds its views, binds the cart's bottom bar and its expandable shop
 * list by id. reset clears them in the same parent-first order. Both are required lookups, so a
 * layout missing either id fails when the activity is bound.
 */
package com.shop.ui.cart;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.TwoButtonBottomBar;

public class ShoppingCartActivity$$ViewInjector<T extends ShoppingCartActivity>
  extends BaseLeftBackActivity$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    target.mBottomBarView = ((TwoButtonBottomBar)finder.castView(finder.findRequiredView(source, R.id.two_button_bottom_bar, "field 'mBottomBarView'"), R.id.two_button_bottom_bar, "field 'mBottomBarView'"));
    target.mShopListView = ((ExpandableListView)finder.castView(finder.findRequiredView(source, R.id.cart_shop_list, "field 'mShopListView'"), R.id.cart_shop_list, "field 'mShopListView'"));
  }

  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.mBottomBarView = null;
    target.mShopListView = null;
  }
}

/*
 * Binds the payment selection activity's list view by the platform list id after the base injector
 * binds its own views, and clears that reference on reset, parent first both times.
 */
package com.shop.activitys.cart;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class CartPaymentSelectionActivity$$ViewInjector<T extends CartPaymentSelectionActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    target.mListView = (ListView) finder.castView(finder.findRequiredView(source, android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mListView = null;
  }
}

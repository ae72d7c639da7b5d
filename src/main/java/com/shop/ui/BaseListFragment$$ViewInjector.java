/*
 * Binds the required RecyclerView and VerticalSwipeRefreshLayout of BaseListFragment by id. Both
 * references are cleared on reset, which is why they are null after the view is destroyed.
 */
package com.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.VerticalSwipeRefreshLayout;

public class BaseListFragment$$ViewInjector<T extends BaseListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup raises an error with the quoted field name if its view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.sw, "field 'sw'");
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.sw = null;
  }
}

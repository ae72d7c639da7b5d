/*
 * Binds the list and sw views of a BaseListFragment by id into its fields, and clears them again
 * on reset.
 */
package com.shop.activitys.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.VerticalSwipeRefreshLayout;

public class BaseListFragment$$ViewInjector<T extends com.shop.activitys.party.BaseListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, quoting the field name in its message.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.sw, "field 'sw'");
  }

  /**
   * Clears the references so the fragment stops holding views after they are torn down.
   */
  @Override public void reset(T target) {
    target.mList = null;
    target.sw = null;
  }
}

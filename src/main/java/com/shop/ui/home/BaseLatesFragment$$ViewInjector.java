package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Binds the RecyclerView and the swipe-refresh layout into mList and sw for BaseLatesFragment, and
 * nulls both on reset; findRequiredView fails when either id is missing.
 */
public class BaseLatesFragment$$ViewInjector<T extends com.shop.ui.home.BaseLatesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = finder.castView(view, R.id.sw, "field 'sw'");
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.sw = null;
  }
}

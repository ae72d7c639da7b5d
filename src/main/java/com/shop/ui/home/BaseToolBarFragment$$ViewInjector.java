package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Binds the toolbar's left image view from R.id.iv_bar_left into iv_bar_left and nulls it on
 * reset; findRequiredView fails when the id is missing.
 */
public class BaseToolBarFragment$$ViewInjector<T extends com.shop.ui.home.BaseToolBarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bar_left, "field 'iv_bar_left'");
    target.iv_bar_left = finder.castView(view, R.id.iv_bar_left, "field 'iv_bar_left'");
  }

  @Override public void reset(T target) {
    target.iv_bar_left = null;
  }
}

/*
 * Binds and unbinds the empty-state FrameLayout of AbsItemListFragment, after the parent injector
 * has handled the list and refresh layout.
 */
package com.shop.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class AbsItemListFragment$$ViewInjector<T extends AbsItemListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The quoted description names the field in the error raised when the view is missing or is
    // not a FrameLayout.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (FrameLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.emptyView = null;
  }
}

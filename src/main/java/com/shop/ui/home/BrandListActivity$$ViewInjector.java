/*
 * Binds BrandListActivity's views. The base class injector runs first for the inherited views,
 * then grid_view is bound as a required StaggeredGridView into mGridView. reset clears them in the
 * same order, base first.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.staggred.StaggeredGridView;

public class BrandListActivity$$ViewInjector<T extends BrandListActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    target.mGridView = (StaggeredGridView) finder.castView(finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mGridView = null;
  }
}

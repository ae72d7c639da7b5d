/*
 * Binds the views a BrandFragment.BrandViewHolder needs from a source view: the all-brands row and
 * the hot-brand list. Each is looked up by id as a required view and cast to its field type, so a
 * missing id fails when inject runs. reset nulls both fields so the holder stops referencing the
 * views.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.ListViewForScrollView;

public class BrandFragment$BrandViewHolder$$ViewInjector<T extends BrandFragment.BrandViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.llAllbrand = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_allbrand, "field 'llAllbrand'"), R.id.ll_allbrand, "field 'llAllbrand'");
    target.listBrand = (ListViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.list_brand, "field 'listBrand'"), R.id.list_brand, "field 'listBrand'");
  }

  @Override public void reset(T target) {
    target.llAllbrand = null;
    target.listBrand = null;
  }
}

/*
 * Binds the banner holder's image field to the view with id img and clears it on reset; a missing
 * view fails with a message naming field 'image'.
 */
package com.shop.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class BannerPagerAdapter$ViewHolder$$ViewInjector<T extends com.shop.ui.home.adapter.BannerPagerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'image'");
    target.image = finder.castView(view, R.id.img, "field 'image'");
  }

  @Override
  public void reset(T target) {
    target.image = null;
  }
}

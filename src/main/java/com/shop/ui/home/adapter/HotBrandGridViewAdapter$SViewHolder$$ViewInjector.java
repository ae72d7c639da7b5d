/*
 * Binds the brand grid holder's senioritemImg field to the view with id senioritem_img, cast to
 * the field's type, and sets it back to null on reset.
 */
package com.shop.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class HotBrandGridViewAdapter$SViewHolder$$ViewInjector<T extends com.shop.ui.home.adapter.HotBrandGridViewAdapter.SViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.senioritem_img, "field 'senioritemImg'");
    target.senioritemImg = finder.castView(view, R.id.senioritem_img, "field 'senioritemImg'");
  }

  @Override
  public void reset(T target) {
    target.senioritemImg = null;
  }
}

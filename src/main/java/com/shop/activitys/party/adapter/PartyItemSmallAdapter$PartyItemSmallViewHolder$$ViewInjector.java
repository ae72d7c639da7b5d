/*
 * Connects the image and price views of a PartyItemSmallAdapter.PartyItemSmallViewHolder to their
 * layout ids. ButterKnife.inject and reset on that holder go through here.
 */
package com.shop.activitys.party.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyItemSmallAdapter$PartyItemSmallViewHolder$$ViewInjector<T extends PartyItemSmallAdapter.PartyItemSmallViewHolder>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup throws, naming the field, if the view is absent or of the wrong type.
    target.ivItem = finder.castView(finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'"), R.id.iv_item, "field 'ivItem'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
  }

  @Override
  public void reset(T target) {
    target.ivItem = null;
    target.tvPrice = null;
  }
}

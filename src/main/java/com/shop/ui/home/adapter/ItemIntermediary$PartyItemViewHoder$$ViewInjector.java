/*
 * Binds the six card views of the item holder (image, name, price, like count, avatar and
 * description), each looked up by id and cast to its field's type; a missing view fails with a
 * message naming the field. reset nulls all six so the holder no longer keeps the views.
 */
package com.shop.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ItemIntermediary$PartyItemViewHoder$$ViewInjector<T extends com.shop.ui.home.adapter.ItemIntermediary.PartyItemViewHoder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  /**
   * Clears exactly the fields that inject sets, so a field added to one method must be added to
   * the other.
   */
  @Override
  public void reset(T target) {
    target.image = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvLikeCount = null;
    target.ivAvatar = null;
    target.tvDesc = null;
  }
}

/*
 * Wires the seven views of a PartyItemLargeAdapter.PartItemLargeViewHolder to the matching ids in
 * a row layout, and clears them again. ButterKnife.inject on that holder goes through inject here,
 * and ButterKnife's reset goes through reset, so the field list and the ids must stay in step with
 * the holder's @InjectView annotations.
 */
package com.shop.activitys.party.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyItemLargeAdapter$PartItemLargeViewHolder$$ViewInjector<T extends PartyItemLargeAdapter.PartItemLargeViewHolder>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type; the quoted field name is used in those error messages.
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.ivLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
    target.ivItemSaler = finder.castView(finder.findRequiredView(source, R.id.iv_item_saler, "field 'ivItemSaler'"), R.id.iv_item_saler, "field 'ivItemSaler'");
    target.tvItemDesc = finder.castView(finder.findRequiredView(source, R.id.tv_item_desc, "field 'tvItemDesc'"), R.id.tv_item_desc, "field 'tvItemDesc'");
    target.partyInfo = finder.castView(finder.findRequiredView(source, R.id.party_info, "field 'partyInfo'"), R.id.party_info, "field 'partyInfo'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvItemName = finder.castView(finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'"), R.id.tv_item_name, "field 'tvItemName'");
  }

  @Override
  public void reset(T target) {
    // Nulling every field drops the holder's references to the views, so a holder whose views are
    // gone keeps none of them.
    target.image = null;
    target.ivLike = null;
    target.ivItemSaler = null;
    target.tvItemDesc = null;
    target.partyInfo = null;
    target.tvPrice = null;
    target.tvItemName = null;
  }
}

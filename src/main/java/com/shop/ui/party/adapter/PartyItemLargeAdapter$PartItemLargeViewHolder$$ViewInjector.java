/*
 * Connects each of the large party item holder's seven view fields to a view in an inflated
 * layout, and later clears them. inject looks up each id in source and casts the view to the
 * field's declared type. reset sets the same seven fields back to null.
 */
package com.shop.ui.party.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyItemLargeAdapter$PartItemLargeViewHolder$$ViewInjector<T extends PartyItemLargeAdapter.PartItemLargeViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name in
        // its message says which binding broke; the find and cast pairs below all follow this
        // pattern.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        // castView casts to the type of target.image, so a layout whose view type does not match
        // fails here rather than later in the adapter.
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
        target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
        view = finder.findRequiredView(source, R.id.iv_item_saler, "field 'ivItemSaler'");
        target.ivItemSaler = finder.castView(view, R.id.iv_item_saler, "field 'ivItemSaler'");
        view = finder.findRequiredView(source, R.id.tv_item_desc, "field 'tvItemDesc'");
        target.tvItemDesc = finder.castView(view, R.id.tv_item_desc, "field 'tvItemDesc'");
        view = finder.findRequiredView(source, R.id.party_info, "field 'partyInfo'");
        target.partyInfo = finder.castView(view, R.id.party_info, "field 'partyInfo'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    }

    /**
     * Nulling every field lets the holder drop its references to the view tree; a field accessed
     * after reset is null until inject runs again.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.ivLike = null;
        target.ivItemSaler = null;
        target.tvItemDesc = null;
        target.partyInfo = null;
        target.tvPrice = null;
        target.tvItemName = null;
    }
}

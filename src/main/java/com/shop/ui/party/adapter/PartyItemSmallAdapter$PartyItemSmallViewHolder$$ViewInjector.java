/*
 * Fills the small party item holder's image and price fields from an inflated layout, and nulls
 * both fields on reset. Each id is required, and each view is cast to its field's type.
 */
package com.shop.ui.party.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyItemSmallAdapter$PartyItemSmallViewHolder$$ViewInjector<T extends PartyItemSmallAdapter.PartyItemSmallViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id fails with a message that names the field; a view of the wrong type fails
        // at the castView that follows.
        view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
        target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    @Override public void reset(T target) {
        target.ivItem = null;
        target.tvPrice = null;
    }
}

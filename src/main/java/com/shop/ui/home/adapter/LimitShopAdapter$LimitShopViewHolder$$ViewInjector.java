/*
 * Binds and clears the five view fields of a LimitShopAdapter.LimitShopViewHolder. inject finds
 * each id under the source through the ButterKnife finder, casts the view to the field's type and
 * stores it; reset nulls the same fields. It runs from the holder constructor's ButterKnife.inject
 * call, before bindLimitShopViewHolder reads any field.
 */
package com.shop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class LimitShopAdapter$LimitShopViewHolder$$ViewInjector<T extends LimitShopAdapter.LimitShopViewHolder> implements ButterKnife.Injector<T> {


    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when an id is absent, and castView
        // fails the same way when the view has another class.
        target.image = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'"));
        target.title = ((TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
        target.tvPriceDiscount = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_discount, "field 'tvPriceDiscount'"), R.id.tv_price_discount, "field 'tvPriceDiscount'"));
        target.tvPriceOrignal = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_orignal, "field 'tvPriceOrignal'"), R.id.tv_price_orignal, "field 'tvPriceOrignal'"));
        target.ivSellOut = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sell_out, "field 'ivSellOut'"), R.id.iv_sell_out, "field 'ivSellOut'"));
    }

    @Override
    public void reset(T holder) {
        holder.image = null;
        holder.title = null;
        holder.tvPriceDiscount = null;
        holder.tvPriceOrignal = null;
        holder.ivSellOut = null;
    }
}

/*
 * Binds the arrow, product image, sold-out badge, name and price views of a product card to a
 * ShowListCommentAdapter.ItemView, and clears them in reset. The lookup runs when the ItemView
 * constructor calls ButterKnife.inject on a freshly inflated card.
 */
package com.shop.ui.collocation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ShowListCommentAdapter$ItemView$$ViewInjector<T extends ShowListCommentAdapter.ItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id must exist in the inflated card; castView then casts the found view to the
        // field's declared type, ImageView or TextView.
        target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
        target.ivItem = finder.castView(finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'"), R.id.iv_item, "field 'ivItem'");
        target.ivSellOut = finder.castView(finder.findRequiredView(source, R.id.iv_sell_out, "field 'ivSellOut'"), R.id.iv_sell_out, "field 'ivSellOut'");
        target.tvItemName = finder.castView(finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'"), R.id.tv_item_name, "field 'tvItemName'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    }

    @Override public void reset(T target) {
        target.ivArrow = null;
        target.ivItem = null;
        target.ivSellOut = null;
        target.tvItemName = null;
        target.tvPrice = null;
    }
}

/*
 * Opens ProductDetailActivity for a tapped wish item. The group index i picks a Wish from the same
 * list the adapter shows, and the child index j picks that Wish's WishDto. Its tid is sent as the
 * "ShopId" extra, so i = 1, j = 0 opens the first item of the second group. Returning false
 * reports the click as not consumed.
 */
package com.shop.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.bean.user.WishInfo;
import com.shop.ui.product.ProductDetailActivity;

import java.util.List;

class WishListActivity$1$1 implements ExpandableListView.OnChildClickListener {
    final WishListActivity$1 handler;
    final List data;

    WishListActivity$1$1(WishListActivity$1 wishListActivity$1, List list) {
        this.handler = wishListActivity$1;
        this.data = list;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        Intent intent = new Intent(this.handler.activity, ProductDetailActivity.class);
        intent.putExtra("ShopId", ((WishInfo.Wish.WishDto) ((WishInfo.Wish) this.data.get(i)).getListDto().get(j)).getTid());
        this.handler.activity.startActivity(intent);
        return false;
    }
}

/*
 * Item cards that show the item's price field with a leading ￥ sign, instead of the sp field that
 * ItemIntermediary uses.
 */
package com.shop.ui.home.adapter;

import android.content.Context;

import com.shop.bean.ItemBean;

import java.util.List;

public class HomeItemItermediary extends ItemIntermediary {


    public HomeItemItermediary(List<ItemBean> items, Context context, OnItemClickListener listener) {
        super(items, context, listener);
    }

    @Override
    public void bindPrice(PartyItemViewHoder holder, ItemBean item) {
        holder.tvPrice.setText("￥" + item.price);
    }
}

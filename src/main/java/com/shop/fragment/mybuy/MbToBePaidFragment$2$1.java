/*
 * Child-click listener for the to-be-paid order list: tapping any child row opens
 * MyBuyDetailsActivity with the whole order that owns that row.
 */
package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.activitys.details.MyBuyDetailsActivity;

import java.io.Serializable;
import java.util.List;

class MbToBePaidFragment$2$1 implements ExpandableListView.OnChildClickListener {
  MbToBePaidFragment$2$1(MbToBePaidFragment$2 mbtobepaidfragment$2,List list) {
    handler = mbtobepaidfragment$2;
    this.buyinfos = list;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
    Intent intent = new Intent(handler.fragment.getActivity(), MyBuyDetailsActivity.class);
							// Only groupPosition picks the order, so every child of one group
							// opens the same details; the BuyInfo travels as a Serializable extra.
							intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable)buyinfos.get(groupPosition));
							handler.fragment.startIntent(intent);
							return false;
  }

  final MbToBePaidFragment$2 handler;
  final List buyinfos;
  
}

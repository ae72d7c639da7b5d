package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.activitys.details.MyBuyDetailsActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Child-click listener for the to-be-received order list: tapping a child row opens
 * MyBuyDetailsActivity with the order that owns that row.
 */
class MbToBeTakeDeliveryFragment$2$1 implements ExpandableListView.OnChildClickListener {

  MbToBeTakeDeliveryFragment$2$1(MbToBeTakeDeliveryFragment$2 mbtotakedeliveryfragment$2,List list) {
    handler = mbtotakedeliveryfragment$2;
    
    this.buyinfos=list;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
  Intent intent = new Intent(handler.fragment.getActivity(), MyBuyDetailsActivity.class);
							// The order is picked by groupPosition alone, so every child of one
							// group opens the same details; the BuyInfo is passed as a
							// Serializable extra.
							intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable)buyinfos.get(groupPosition));
							handler.fragment.startIntent(intent);
							return false;
						}
     

  final MbToBeTakeDeliveryFragment$2 handler;
  final List buyinfos;
  
}

package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.activitys.details.MyBuyDetailsActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Child-click listener for the to-be-shipped order list: tapping any child row opens
 * MyBuyDetailsActivity carrying the order that owns that row.
 */
class MbToBeShippedFragment$2$1 implements ExpandableListView.OnChildClickListener {

  MbToBeShippedFragment$2$1(MbToBeShippedFragment$2 mbtobeshippedfragment$2,List list) {
    handler = mbtobeshippedfragment$2;
    
    this.buyinfos=list;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
   Intent intent = new Intent(handler.fragment.getActivity(), MyBuyDetailsActivity.class);
							// childPosition is not used, so all rows under one group open the same
							// order; the BuyInfo is attached as a Serializable extra.
							intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable)buyinfos.get(groupPosition));
							handler.fragment.startIntent(intent);
							return false;
						}
     

  final MbToBeShippedFragment$2 handler;
  final List buyinfos;
  
}

/*
 * Opens MyBuyDetailsActivity for a tapped order, holding the same list that the response handler
 * passed to the adapter.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.activitys.details.MyBuyDetailsActivity;

import java.io.Serializable;
import java.util.List;

class MsToBeTakeDeliveryFragment$2$1 implements ExpandableListView.OnChildClickListener {
	final MsToBeTakeDeliveryFragment$2 handler;
	final List info;

	MsToBeTakeDeliveryFragment$2$1(MsToBeTakeDeliveryFragment$2 msToBeTakeDeliveryFragment$2, List list) {
		this.handler = msToBeTakeDeliveryFragment$2;
		this.info = list;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(this.handler.fragment.getActivity(), MyBuyDetailsActivity.class);
		// Only groupPosition picks the order, so every child row of a group opens the same entry;
		// the cast throws if that element is not Serializable.
		intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) this.info.get(groupPosition));
		this.handler.fragment.openActivity(intent);
		// Returning false reports the click as not consumed.
		return false;
	}
}

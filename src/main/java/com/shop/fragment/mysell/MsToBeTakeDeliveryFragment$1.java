/*
 * Click listener for the jumphome link shown beside the empty-order view; it starts MainActivity
 * through the fragment's own openActivity, with the fragment's activity as the Intent context.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

// 无订单时跳转到首页
class MsToBeTakeDeliveryFragment$1 implements View.OnClickListener {
	final MsToBeTakeDeliveryFragment fragment;

	MsToBeTakeDeliveryFragment$1(MsToBeTakeDeliveryFragment msToBeTakeDeliveryFragment) {
		this.fragment = msToBeTakeDeliveryFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
		this.fragment.openActivity(intent);
	}
}

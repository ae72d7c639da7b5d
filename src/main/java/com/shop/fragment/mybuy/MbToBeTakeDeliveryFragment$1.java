package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

/**
 * Click listener for the fragment's jumphome view: every click builds an Intent from the
 * fragment's activity to MainActivity and gives it to the fragment's startIntent to start.
 */
class MbToBeTakeDeliveryFragment$1 implements View.OnClickListener {

  MbToBeTakeDeliveryFragment$1(MbToBeTakeDeliveryFragment mbtobetakedeliveryfragment) {
    fragment = mbtobetakedeliveryfragment;
  }

  @Override
  public void onClick(View arg0) {
				Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
				fragment.startIntent(intent);
				
			}

  final MbToBeTakeDeliveryFragment fragment;
}

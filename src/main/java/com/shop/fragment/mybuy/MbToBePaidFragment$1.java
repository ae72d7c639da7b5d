/*
 * Click listener for the fragment's jumphome view: each click builds an Intent from the fragment's
 * activity to MainActivity and hands it to the fragment's startIntent.
 */
package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

class MbToBePaidFragment$1 implements View.OnClickListener {
  MbToBePaidFragment$1(MbToBePaidFragment mbtobepaidfragment) {
    fragment = mbtobepaidfragment;
  }

  @Override
  public void onClick(View arg0) {
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			fragment.startIntent(intent);   
  }

  final MbToBePaidFragment fragment;
}

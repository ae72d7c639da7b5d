/*
 * Click listener for the fragment's jumphome view: every click creates an Intent from the
 * fragment's activity to MainActivity and passes it to the fragment's startIntent.
 */
package com.shop.fragment.mybuy;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

class MbToBeShippedFragment$1 implements View.OnClickListener {

  MbToBeShippedFragment$1(MbToBeShippedFragment mbtobeshippedfragment) {
    fragment = mbtobeshippedfragment;
  }

  @Override
  public void onClick(View arg0) {
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			fragment.startIntent(intent);
  }

  final MbToBeShippedFragment fragment;
}

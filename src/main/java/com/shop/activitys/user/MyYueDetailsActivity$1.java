/*
 * Opens MainActivity when the jumphome view on the balance history screen is clicked.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.activitys.home.MainActivity;

class MyYueDetailsActivity$1 implements android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.openActivity(MainActivity.class);
	}

	 MyYueDetailsActivity$1(MyYueDetailsActivity activity)
	{
		this.activity = activity;
	}

	final MyYueDetailsActivity activity;
}

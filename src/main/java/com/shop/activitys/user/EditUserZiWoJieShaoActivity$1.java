/*
 * Click listener for bt_ziwojieshao_finishi that sends each tap to the activity's saveSign upload.
 */
package com.shop.activitys.user;

import android.view.View;

class EditUserZiWoJieShaoActivity$1 implements View.OnClickListener {
	final EditUserZiWoJieShaoActivity activity;


	EditUserZiWoJieShaoActivity$1(EditUserZiWoJieShaoActivity activity) {

		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.saveSign();

	}
}

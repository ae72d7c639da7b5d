/*
 * Click listener for the confirm button. Each click asks the owning activity to check the entered
 * number and request an SMS code.
 */
package com.shop.ui.account;

import android.view.View;

class SetPayMissPassWordActivity$1 implements View.OnClickListener {
	
final SetPayMissPassWordActivity activity;
	

	SetPayMissPassWordActivity$1(SetPayMissPassWordActivity activity2) {
		this.activity = activity2;
	}



	@Override
	public void onClick(View v) {
		activity.sendSmsCode();
		
	}

}

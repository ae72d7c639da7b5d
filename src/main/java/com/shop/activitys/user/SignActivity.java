/*
 * Screen that only supplies the sign_activity layout; initViews delegates to an empty private
 * overload, and initData does nothing.
 */
package com.shop.activitys.user;

import android.os.Bundle;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

public class SignActivity extends BaseActivity{

	@Override
	public int getLayout() {
		return R.layout.sign_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initViews();
	}
	
	private void initViews(){
	}

	@Override
	protected void initData() {
	}

}

/*
 * Success screen shown after a self-sale; its own layout is used, and both going shopping and
 * title-bar back simply close it.
 */
package com.shop.ui.salers;

import android.view.View;

import com.calleria.shop.R;

public class SelfSaleSuccessActivity extends SuccessInformationAcitivity{

	@Override
	public int getLayout() {
		return R.layout.activity_sale_self_sale_success;
	}

	@Override
	public void onClickGoShopping(View v) {
		finish();
	}

	@Override
	public void onClickTitleBarBackButton(View backView) {
        finish();
	}

}

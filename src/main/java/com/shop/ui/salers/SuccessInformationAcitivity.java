/*
 * Base for completion screens: it sets a fixed title once views are created, ignores the right
 * title button, and has an empty go-shopping handler for subclasses to override.
 */
package com.shop.ui.salers;

import android.os.Bundle;
import android.view.View;

public abstract class SuccessInformationAcitivity extends BaseSaleActivity {
	private static final String titleText = "申请完成";

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// Runs after the parent's view setup, so the title set here replaces any title set
		// earlier.
		setupTitle();
	}

	private void setupTitle() {
		setTitle(titleText);
	}


	@Override
	public void onClickTitleBarRightButton(View rightView) {
	}

	/**
	 *  点击去逛逛，由子类实现
	 * */
	public void onClickGoShopping(View v){
		
	}
}

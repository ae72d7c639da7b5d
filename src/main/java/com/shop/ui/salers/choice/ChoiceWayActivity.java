/*
 * Offers two fixed return-policy choices, seven-day no-reason return or no returns, on a layout
 * with the save button hidden; getResultData returns whichever text a handler stored last.
 */
package com.shop.ui.salers.choice;

import android.os.Bundle;
import android.view.View;

import com.calleria.shop.R;
import com.shop.ui.salers.edit.BaseEditInformationActivity;

public class ChoiceWayActivity extends BaseEditInformationActivity {
	
	private String result;
	private static final String TITLE = "退货方式";

	@Override
	public void initViews(Bundle savedInstanceState) {
		setPageTitle(TITLE);
		hideSaveButton();
		inflateContent(R.layout.sale_choice_way_activity);
	}

	@Override
	public String getResultData() {
		return this.result;
	}
	
	/**
	 * Each handler stores a fixed text, then reuses the bottom-button action to return it.
	 */
	public final void onClickSeven(View v) {
		result = "7天无理由退货";
		onClickBottomButton(v);
	}
	
	/**
	 * Because result is set before onClickBottomButton runs, getResultData already returns this
	 * text during that call.
	 */
	public final void onClickNot(View v) {
		result = "不接受退货";
		onClickBottomButton(v);
	}

}

/*
 * Offers two fixed shipping-time choices on a layout with the save button hidden; each handler
 * stores its text in result and then calls onClickBottomButton, and getResultData returns the text
 * stored last.
 */
package com.shop.ui.salers.choice;

import android.os.Bundle;
import android.view.View;

import com.calleria.shop.R;
import com.shop.ui.salers.edit.BaseEditInformationActivity;

public class ChoiceTimeActivity extends BaseEditInformationActivity {
	
	/**
	 * This stays null until a handler runs, so getResultData returns null if it is called before
	 * any choice.
	 */
	private String result;
	private static final String TITLE = "发货时间";

	@Override
	public void initViews(Bundle savedInstanceState) {
		setPageTitle(TITLE);
		hideSaveButton();
		inflateContent(R.layout.sale_choice_time_activity);
	}

	@Override
	public String getResultData() {
		return this.result;
	}
	
	/**
	 * Set from the layout's click handler; the stored text becomes the result read by
	 * getResultData.
	 */
	public final void onClickSeven(View v) {
		result = "1-3天内(国内)";
		onClickBottomButton(v);
	}
	
	public final void onClickNot(View v) {
		result = "4天－6天内发货/ 15天－20天到货(国外)";
		onClickBottomButton(v);
	}

}

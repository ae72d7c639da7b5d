package com.shop.ui.salers.choice;

import android.os.Bundle;
import android.view.View;

import com.calleria.shop.R;
import com.shop.activitys.newSale.edit.BaseEditInformationActivity;

public class ChoiceWayActivity extends BaseEditInformationActivity {
	
	private String result;
	private static final String TITLE = "退货方式";

	@Override
	protected void initView(Bundle savedInstanceState) {
		setTopBarTitle(TITLE);
		hideBottomButton();
		inflateContent(R.layout.sale_choice_way_activity);
	}

	@Override
	protected String getResultData() {
		return this.result;
	}
	
	/**
	 * Each handler stores a fixed text, then reuses the bottom-button action to return it.
	 */
	public final void onClickSeven(View v) {
		result = "7天无理由退货";
		onClickBottomButton(v);
	}
	
	public final void onClickNot(View v) {
		result = "不接受退货";
		onClickBottomButton(v);
	}

}

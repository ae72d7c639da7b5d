/*
 * Click handler that converts the amount typed on the activity into points at 1.1 per unit, stores
 * the result on the activity and shows it in a dialog.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.utils.StreamToString;

import java.math.BigDecimal;

class MyYuEforIntegralActivity$2 implements android.view.View.OnClickListener {
	
	@Override
	public void onClick(View v) {
		//显示供选择的对话框选择
		if (!StreamToString.isEmpty(activity.ed_formoney_input.getText().toString()) && !".".equals(activity.ed_formoney_input.getText().toString())) {
			BigDecimal b = new BigDecimal(Double.parseDouble(activity.ed_formoney_input.getText().toString())*1.1);
			// Rounds to one decimal half-up: input 10 gives 11.000000000000002, stored as 11.0.
			activity.convertedScore =b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			activity.showConvertDialog("金额转积分", "您转换后的积分为" + activity.convertedScore);
		}
	}

	 MyYuEforIntegralActivity$2(MyYuEforIntegralActivity activity)
	{
		this.activity = activity;
	}

	final MyYuEforIntegralActivity activity;
}

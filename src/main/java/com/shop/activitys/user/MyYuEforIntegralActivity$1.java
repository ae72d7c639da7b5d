/*
 * Gives a live preview of the points an entered amount converts to: each edit parses the text,
 * multiplies it by 1.1, rounds half-up to one decimal, and writes the results into the activity's
 * shared fields and its preview label.
 */
package com.shop.activitys.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.shop.utils.StreamToString;

import java.math.BigDecimal;

class MyYuEforIntegralActivity$1 implements TextWatcher {
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (!StreamToString.isEmpty(activity.ed_formoney_input.getText().toString()) ) {
			double input;
			// Text such as a lone "." does not parse, and the preview is then cleared instead of
			// keeping an old number.
			try {
				input = Double.parseDouble(s.toString());
			} catch (NumberFormatException e) {
				activity.tv__formoney_show.setText("");
				return;
			}
			activity.scoreWithRate = input*1.1;//积分转换带比率
			// amount is the value submitConvert later posts, so it always follows the last edit
			// that parsed.
			activity.amount = input;
			BigDecimal b = new BigDecimal(activity.scoreWithRate);
			// For an input of 12.34 the product is about 13.574, which rounds half-up to 13.6.
			activity.convertedScore =b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			activity.tv__formoney_show.setText("转换后的积分: " + activity.convertedScore);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		 // onTextChanged does nothing once the field is empty, so the preview label is cleared
		 // here.
		 if (StreamToString.isEmpty(s.toString())) {
			 activity.tv__formoney_show.setText("");
		} 
	}

	 MyYuEforIntegralActivity$1(MyYuEforIntegralActivity activity)
	{
		this.activity = activity;
	}

	final MyYuEforIntegralActivity activity;
}

/*
 * Handles the server's reply to a conversion request: it parses the body as SendInfo, confirms and
 * closes the screen on code 200, and otherwise shows the server's message.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class MyYuEforIntegralActivity$5 extends AsyncHttpResponseHandler {
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			SendInfo showInfo = ShopJsonParser.fromJson(StreamToString.bytesToString(responseBody), SendInfo.class);
			switch (showInfo.getCode()) {
			case 200:
				Toast.makeText(activity, "转换成功", Toast.LENGTH_SHORT).show();
				// Finishing the activity returns the user to the previous screen after a
				// successful conversion.
				activity.finish();
				break;

			// Any code other than 200 keeps the screen open, so the user can change the amount and
			// try again.
			default:
				Toast.makeText(activity, showInfo.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

	MyYuEforIntegralActivity$5(MyYuEforIntegralActivity activity)
	{
		super();
		this.activity = activity;
	}

	final MyYuEforIntegralActivity activity;
}

/*
 * Handles the reply to a verification-code request by parsing the body into RegisterIsSendMessge;
 * on success it shows a fixed notice and opens SetPayMissPassWord2Activity with the activity's
 * mobile number.
 */
package com.shop.ui.account;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayMissPassWordActivity$2 extends AsyncHttpResponseHandler {
	

	/**
	 * Outer screen that serves as the toast context, supplies mobileNumber and is finished on
	 * success.
	 */
	final SetPayMissPassWordActivity activity;
	

	SetPayMissPassWordActivity$2(SetPayMissPassWordActivity activity2) {
		this.activity = activity2;
	}


	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			RegisterIsSendMessge sendMsg = ShopJsonParser.fromJson2(
					StreamToString.bytesToString(responseBody),
					RegisterIsSendMessge.class);
			sendMsg.getData();
			// Any code other than 200 (for example 400) shows the server's message and stays on
			// this screen.
			if (sendMsg.getCode() != 200) {
				Toast.makeText(activity, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
				return;
			}

			Toast.makeText(
					activity,
					"验证码已发送至手机请注意查看",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(
					activity,
					SetPayMissPassWord2Activity.class);
			// The next screen receives the number under the key "Number".
			intent.putExtra("Number", activity.mobileNumber);
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}
}

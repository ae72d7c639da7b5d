/*
 * Handles the reply to the set-pay-password post made by handler2. Code 200 shows a long toast
 * that includes the password and closes the screen. Code 201 shows a failure toast and keeps the
 * screen open so the user can try again. Other codes and parse errors are only logged.
 */
package com.shop.ui.account;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayPass2WordActivity$3$1 extends AsyncHttpResponseHandler{
	final SetPayPass2WordActivity$3 parent;
	SetPayPass2WordActivity$3$1(SetPayPass2WordActivity$3 parent){
		this.parent = parent;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		try {
			SendInfo sendMsg = ShopJsonParser.fromJson2(
					StreamToString.bytesToString(responseBody),
					SendInfo.class);
			int sendCode=sendMsg.getCode();
			switch(sendCode){
			// 设置成功
			case 200:
				Toast.makeText(parent.activity,
						"支付密码:" + parent.activity.password + ",设置成功",
						Toast.LENGTH_LONG).show();
				parent.activity.finish();
				break;
			// 设置失败
			case 201:
				Toast.makeText(parent.activity,
						"设置失败",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A failed request, including a non-2xx status, shows a short network-error toast and keeps
	 * the screen open.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Toast.makeText(parent.activity,
				"网络错误", Toast.LENGTH_SHORT).show();
	}
}

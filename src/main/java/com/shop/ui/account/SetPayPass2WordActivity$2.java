/*
 * Handles the reply to the existence check made by checkPasswordExists. Codes 200 and 201 both
 * send MSG_SUBMIT to handler2, which submits the password. Any other code, a parse error or a
 * failed request leaves the screen unchanged.
 */
package com.shop.ui.account;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayPass2WordActivity$2 extends AsyncHttpResponseHandler{
	final SetPayPass2WordActivity activity;
	SetPayPass2WordActivity$2(SetPayPass2WordActivity activity2){
		this.activity = activity2;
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
			case 201:
				// The submit step runs in handler2, which reuses the activity's client and params
				// created for this check.
				activity.handler2.sendEmptyMessage(activity.MSG_SUBMIT);
				break;
			case 200:
				activity.handler2.sendEmptyMessage(activity.MSG_SUBMIT);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}
}

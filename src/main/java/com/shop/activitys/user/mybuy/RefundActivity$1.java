/*
 * Handles the server reply to the refund request posted by RefundActivity.submitRefund. A body
 * parsed into SendInfo with code 200 shows its message and closes the activity; any other code
 * only shows the message. Parse errors are printed and ignored, and a transport failure shows
 * nothing.
 */
package com.shop.activitys.user.mybuy;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class RefundActivity$1 extends AsyncHttpResponseHandler {
	final RefundActivity activity;

	RefundActivity$1(RefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		try {
			String jsonString = StreamToString.bytesToString(bytes);
			SendInfo info = ShopJsonParser.parse(jsonString, SendInfo.class);
			if(info.getCode() == 200) {
				Toast.makeText(activity, info.getMsg(), Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, info.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

	}
}

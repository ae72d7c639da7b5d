/*
 * Handles the asynchronous HTTP response for the owning activity's request. A successful response
 * body is parsed into a SendInfo. On code 200 a toast is shown and the activity closes; any other
 * code shows the server's message.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class AddShouHuoAddressActivity$3 extends AsyncHttpResponseHandler
{
	/**
	 * Held so the callbacks can show toasts on the owning activity and finish it.
	 */
	final AddShouHuoAddressActivity activity;

    AddShouHuoAddressActivity$3(AddShouHuoAddressActivity addshouhuoadressactivity)
    {
        activity = addshouhuoadressactivity;
    }


    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
    {
        try {
            SendInfo sendInfo = ShopJsonParser.parse(StreamToString.convert(arg2), SendInfo.class);
            // Any code other than 200 keeps the activity open and shows the returned message
            // instead.
            if (sendInfo.getCode() == 200) {
                Toast.makeText(activity, "\u6DFB\u52A0\u5730\u5740\u6210\u529F", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, sendInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse or conversion errors are only printed, so the user sees no toast.
            e.printStackTrace();
        }
    }
 
    /**
     * Transport failures show no toast and leave the activity open.
     */
    @Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {

	}
}

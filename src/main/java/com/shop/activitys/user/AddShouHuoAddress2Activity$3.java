/*
 * Response handler for the edit-address POST that turns the response body into a SendInfo and acts
 * on its code. Code 200 shows a toast and finishes the activity; code 201 shows a toast and leaves
 * the form open so the user can try again.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class AddShouHuoAddress2Activity$3 extends AsyncHttpResponseHandler
{
	final AddShouHuoAddress2Activity activity;

    AddShouHuoAddress2Activity$3(AddShouHuoAddress2Activity addshouhuoaddress2activity)
    {
        activity = addshouhuoaddress2activity;
    }


    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
    {
        try {
            // The raw bytes are first converted to a string and then parsed; if either step
            // throws, the catch below only prints the stack trace, so the user sees no message and
            // the screen stays open.
            SendInfo sendInfo = ShopJsonParser.parse(StreamToString.convert(arg2), com.shop.bean.user.SendInfo.class);
            switch (sendInfo.getCode()) {
            case 200:
                Toast.makeText(activity, "\u4FEE\u6539\u5730\u5740\u6210\u529F", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 201:
                Toast.makeText(activity, "\u4FEE\u6539\u5730\u5740\u5931\u8D25", Toast.LENGTH_SHORT).show();
                break;
            // Any code other than 200 or 201 is ignored with no message, leaving the activity
            // open.
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
 
    @Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {

	}
}

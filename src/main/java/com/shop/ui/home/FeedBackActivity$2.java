/*
 * Handles the server reply to a feedback submission by decoding the body into a SendInfo and
 * acting on its code.
 */
package com.shop.ui.home;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class FeedBackActivity$2 extends AsyncHttpResponseHandler {
    final FeedBackActivity activity;

    FeedBackActivity$2(FeedBackActivity outerActivity) {
        activity = outerActivity;
    }

    /**
     * A failed request does nothing here, so the screen stays open with the typed text kept.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // A code of 200 shows a success toast and closes the activity. Any other code shows
            // the server's message and leaves the screen open. A parse exception is only printed.
            SendInfo info = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), SendInfo.class);
            if (info.getCode() == 200) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            Toast.makeText(activity, info.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the response to a request that sends a verification code: it parses the JSON body and
 * shows a toast in the enclosing listener's activity.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class EditUserZhangHaoActivity$2$1 extends AsyncHttpResponseHandler {
    /**
     * Enclosing listener; its activity is the context for the toast.
     */
    final EditUserZhangHaoActivity$2 listener;

    EditUserZhangHaoActivity$2$1(EditUserZhangHaoActivity$2 listener) {

        this.listener = listener;
    }


    /**
     * Failures are ignored, so the user sees no message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        // Exceptions from decoding or parsing are only printed, and then no toast appears.
        try {
            String json = StreamToString.bytesToString(responseBody);
            RegisterIsSendMessge u = ShopJsonParser.parse(json, RegisterIsSendMessge.class);

            // Code 200 shows a fixed "code sent" text; any other code shows the server's message.
            Toast.makeText(listener.activity, u.getCode() == 200 ? "验证码已发送至手机请注意查看" : u.getMsg(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

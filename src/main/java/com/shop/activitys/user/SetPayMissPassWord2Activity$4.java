/*
 * Handles the reply to a resend of the SMS code. The body is parsed as a RegisterIsSendMessge and
 * its data is read, and parse errors are only printed. Neither a success nor a failure changes the
 * screen.
 */
package com.shop.activitys.user;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayMissPassWord2Activity$4 extends AsyncHttpResponseHandler {
    final SetPayMissPassWord2Activity activity;

    SetPayMissPassWord2Activity$4(SetPayMissPassWord2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        try {
            RegisterIsSendMessge registerIsFale = ShopJsonParser
                .parse(StreamToString.bytesToString(arg2), RegisterIsSendMessge.class);

            registerIsFale.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3)
    {
    }
}

/*
 * Handles the reply to the password-exists check that loadPasswordStatus sends. It turns the
 * server code into a message for the activity's handler3, which makes the view changes. Code 200
 * posts MSG_PASSWORD_EXISTS (1) and 201 posts MSG_NO_PASSWORD (0); any other code, a parse error
 * or a failed request posts nothing.
 */
package com.shop.ui.account;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayPassWordActivity$1 extends AsyncHttpResponseHandler {

    final SetPayPassWordActivity activity;

    SetPayPassWordActivity$1(SetPayPassWordActivity settayMissPasswayWordActivity) {
        activity = settayMissPasswayWordActivity;
    }

    @Override
    public void onSuccess(int arg0, Header arg1[], byte arg2[])
    {
        try
        {
            SendInfo sendinfo = ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2), SendInfo.class);
            switch(sendinfo.getCode())
            {
            case 200:
                // Only a message id is sent; SetPayPassWordActivity$2.handleMessage decides what
                // the screen does with it.
                activity.handler3.sendEmptyMessage(1);
                return;

            case 201:
                activity.handler3.sendEmptyMessage(0);
                return;
            }
        }
        catch(Exception exception)
        {
            // If the body does not parse, the exception is only printed and no click handler is
            // ever set on tv_next.
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header arg1[], byte arg2[], Throwable arg3)
    {
    }
}

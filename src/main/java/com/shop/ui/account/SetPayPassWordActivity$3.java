/*
 * Handles the server's reply to submitPassword. Code 200 opens ReSetPayPassWordActivity and closes
 * this screen. Code 201 shows the server's own message as a toast and leaves the user here to try
 * again. Other codes, parse errors and failed requests show nothing.
 */
package com.shop.ui.account;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.EditPayWord;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayPassWordActivity$3 extends AsyncHttpResponseHandler {

    final SetPayPassWordActivity activity;

    SetPayPassWordActivity$3(SetPayPassWordActivity settayMissPasswayWordActivity) {
        activity = settayMissPasswayWordActivity;
    }

    @Override
    public void onSuccess(int arg0, Header arg1[], byte arg2[])
    {
        try
        {
            // The raw bytes become a string first, then parse into EditPayWord, and its getCode
            // picks the branch.
            String str = StreamToString.bytesToString(arg2);
            EditPayWord editpayword = ShopJsonParser.fromJson2(str, EditPayWord.class);
            switch(editpayword.getCode())
            {
            case 200:
                activity.navigateTo(ReSetPayPassWordActivity.class);
                activity.finish();
                return;

            case 201:
                Toast.makeText(activity, editpayword.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header arg1[], byte arg2[], Throwable arg3)
    {
    }
}

/*
 * Handles the reply to the verification-code check by parsing the body as a SendInfo; its code
 * picks the outcome. 200 opens ReSetPayPassWordActivity and closes this screen, 201 shows the
 * server message with a failure suffix, and any other code does nothing.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayMissPassWord2Activity$3 extends AsyncHttpResponseHandler {
    final SetPayMissPassWord2Activity activity;

    SetPayMissPassWord2Activity$3(SetPayMissPassWord2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        try {
            SendInfo sendInfo = ShopJsonParser.parse(StreamToString.bytesToString(arg2), SendInfo.class);

            switch (sendInfo.getCode())
            {
            case 200:
                this.activity.openActivity(ReSetPayPassWordActivity.class);
                this.activity.finish();
                break;
            case 201:
                Toast.makeText(this.activity, sendInfo.getMsg() + "验证失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }
        } catch (Exception e) {
            // A body that cannot be parsed is only printed, so the user sees no change.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // Any transport or HTTP error shows the same network-error toast.
        Toast.makeText(this.activity, "网络错误，请检查网络", Toast.LENGTH_SHORT).show();
    }
}

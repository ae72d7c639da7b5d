/*
 * Handles the server reply to a pay-password reset code request: a 200 code leads to
 * SetPayMissPassWord2Activity with the mobile number, any other code shows the server's message.
 */
package com.shop.activitys.user;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class SetPayMissPassWordActivity$2 extends AsyncHttpResponseHandler {
    /**
     * Host screen, used as toast context, to start the next screen and to finish itself.
     */
    final SetPayMissPassWordActivity activity;

    SetPayMissPassWordActivity$2(SetPayMissPassWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        // Any exception here, such as a parse failure, is only printed, so the user sees nothing.
        try {
            RegisterIsSendMessge sendMsg = ShopJsonParser.parse(
                    StreamToString.bytesToString(arg2), RegisterIsSendMessge.class);
            sendMsg.getData();
            // A non-200 code stops here and keeps the user on this screen.
            if (sendMsg.getCode() != 200) {
                Toast.makeText(this.activity, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity, "验证码已发送至手机请注意查看", Toast.LENGTH_SHORT)
                .show();
            Intent intent = new Intent(this.activity, SetPayMissPassWord2Activity.class);
            // The number is passed under the key "Number".
            intent.putExtra("Number", this.activity.mobileNumber);
            this.activity.startActivity(intent);
            // Finishing removes this screen, so going back skips it.
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
    }
}

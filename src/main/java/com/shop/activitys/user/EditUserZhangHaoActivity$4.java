/*
 * Handles the server's answer to the code check posted by verifyCode. The body is parsed into
 * SendInfo, and its code decides the outcome: 200 opens EditUserZhangHao2Activity and finishes
 * this screen, while 201 only reports failure.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class EditUserZhangHaoActivity$4 extends AsyncHttpResponseHandler {
    final EditUserZhangHaoActivity activity;

    EditUserZhangHaoActivity$4(EditUserZhangHaoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        try {
            String json = StreamToString.bytesToString(responseBody);
            SendInfo u = ShopJsonParser.parse(json, SendInfo.class);
            // Codes other than 200 and 201 fall to default and give no feedback. Code 200 is the
            // only path that leaves this activity.
            switch (u.getCode()) {

                case 200:
                    Toast.makeText(activity, "验证成功", Toast.LENGTH_SHORT)
                            .show();
                    activity.openActivity(EditUserZhangHao2Activity.class);
                    activity.finish();

                    break;
                case 201:
                    Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT)
                            .show();

                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // A body that fails to decode or parse is reported with the same failure toast as code
            // 201.
            e.printStackTrace();
            Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT).show();
        }

    }
}

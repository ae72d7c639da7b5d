/*
 * Handles the reply to the SMS request: it stores the returned verification code on the activity,
 * and on a 200 code opens Register2Activity with the number and code, then finishes the
 * registration screen.
 */
package com.shop.activitys.login;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class RegisterActivity$4$1 extends AsyncHttpResponseHandler {
    final RegisterActivity$4 handler;

    RegisterActivity$4$1(RegisterActivity$4 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ProgressModal.getInstance().a();
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            RegisterIsSendMessge messge = ShopJsonParser.a(StreamToString.a(bytes), RegisterIsSendMessge.class);
            RegisterIsSendMessge.SendMessge data2 = messge.getData();
            // Stored before the status check, so verifyCode is set even when the server reports a
            // non-200 code.
            this.handler.activity.verifyCode = data2.getVerifyCode();
            Toast.makeText(this.handler.activity, "验证码已发送至手机请注意查看", Toast.LENGTH_SHORT).show();
            if(messge.getCode() == 200) {
                Intent intent = new Intent(this.handler.activity, Register2Activity.class);
                // phoneNumber is the text captured in verifyPhoneAndSend, not a fresh read of the
                // field.
                intent.putExtra("Number", this.handler.activity.phoneNumber);
                intent.putExtra("VerifyCode", this.handler.activity.verifyCode);
                this.handler.activity.startActivity(intent);
                this.handler.activity.finish();
            } else {
                Toast.makeText(this.handler.activity, messge.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            e.printStackTrace();
            // Restores the button label that handler4 changed when the request went out.
            this.handler.activity.jump_next.setText("下一步");
            ProgressModal.getInstance().a();
        }
        // Runs after the try on every path, including after the catch block.
        ProgressModal.getInstance().a();
    }
}

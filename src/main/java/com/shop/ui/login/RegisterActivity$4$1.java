/*
 * Handles the reply to the SMS code request. The body is parsed into RegisterIsSendMessge, the
 * returned code is stored in activity.verifyCode, and a "code sent" toast is shown; after that the
 * status code decides the next step. With code 200 it starts Register2Activity, passing the number
 * and code as the "Number" and "VerifyCode" extras, and then finishes the registration screen. Any
 * other code shows the server's msg instead. A parse exception sets jump_next's label back to its
 * normal text, and every path ends by dismissing the progress modal.
 */
package com.shop.ui.login;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

// 发送验证码
class RegisterActivity$4$1 extends AsyncHttpResponseHandler {

    /**
     * Outer handler, used only to reach its activity field.
     */
    final RegisterActivity$4 handler;

    RegisterActivity$4$1(RegisterActivity$4 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        try {

            RegisterIsSendMessge registerIsSendMessge = ShopJsonParser
                    .fromJson2(StreamToString
                            .bytesToString(responseBody), RegisterIsSendMessge.class);
            RegisterIsSendMessge.SendMessge sendMessge = registerIsSendMessge
                    .getData();

            handler.activity.verifyCode = sendMessge.getVerifyCode();
            Toast.makeText(handler.activity, "验证码已发送至手机请注意查看", Toast.LENGTH_SHORT)
                    .show();
            if (registerIsSendMessge.getCode() == 200) {
                Intent intent = new Intent(handler.activity,
                        Register2Activity.class);
                intent.putExtra("Number", handler.activity.phoneNumber);
                intent.putExtra("VerifyCode", handler.activity.verifyCode);
                handler.activity.startActivity(intent);
                handler.activity.finish();

            } else
                Toast.makeText(handler.activity, registerIsSendMessge.getMsg(),
                        Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            handler.activity.jump_next.setText("下一步");
            ProgressModal.getInstance().dismiss();
        }
        ProgressModal.getInstance().dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[],
                          Throwable throwable) {
        ProgressModal.getInstance().dismiss();

    }
}

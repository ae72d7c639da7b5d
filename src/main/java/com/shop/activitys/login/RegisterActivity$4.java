/*
 * Handler that turns the phone-check result into action: message 1 sends the SMS request, and
 * message 0 shows a toast saying the number already exists.
 */
package com.shop.activitys.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;

class RegisterActivity$4 extends Handler {
    final RegisterActivity activity;

    RegisterActivity$4(RegisterActivity registeractivity) {
        super();
        this.activity = registeractivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // Proceeds only when DeviceUtil.c accepts the current field text; otherwise the
                // message is dropped with no feedback.
                if(DeviceUtil.c(this.activity.et_phonenumber.getText().toString())) {
                    ProgressModal.getInstance().a(this.activity.getWindow(), "加载中");
                    this.activity.jump_next.setText("提交中");
                    // 设置客户端连接超时
                    this.activity.client.setTimeout(60000);
                    // Reuses the client and params built in verifyPhoneAndSend, so this case must
                    // only follow that call; params still carries only the mobile value.
                    this.activity.client.post(this.activity, "http://203.0.113.10:8080/shop/user/sendsms?", this.activity.params,
                            new RegisterActivity$4$1(this));
                }
                break;
            }
            case 0: {
                Toast.makeText(this.activity, "手机号码已经存在", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}

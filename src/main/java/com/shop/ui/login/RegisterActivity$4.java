/*
 * Acts on the result of the existence check. MSG_PHONE_EXISTS (0) only shows a toast.
 * MSG_SEND_CODE (1) shows a progress modal, relabels jump_next and posts the requestParams built
 * by checkPhoneNumber to sendsms, with RegisterActivity$4$1 handling the reply.
 */
package com.shop.ui.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.shop.support.net.RestClient;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;

/**
 * 判断手机号码是否已经存在和发送验证码
 */
class RegisterActivity$4 extends Handler {

    final RegisterActivity activity;

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 0:

                Toast.makeText(activity, "手机号码已经存在", Toast.LENGTH_SHORT).show();

                break;

            case 1:
                // If the number fails this check nothing happens, because RegisterActivity$3 has
                // already dismissed the earlier modal.
                if (DeviceUtil.isMobileNumber(activity.et_phonenumber.getText()
                        .toString())) {
                    ProgressModal.getInstance().showWithTitle(
                            activity.getWindow(), "加载中");
                    activity.jump_next.setText("提交中");

                    // 发送请求，获取验证码
                    RestClient.post("http://api.mall.example:8080/shop/user/sendsms?",
                            activity.requestParams,
                            new RegisterActivity$4$1(this));
                }
                break;

        }
    }

    RegisterActivity$4(RegisterActivity registeractivity) {

        super();
        this.activity = registeractivity;

    }
}

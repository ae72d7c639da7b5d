/*
 * Runs the first registration step: it checks that an entered phone number is not yet registered,
 * then requests an SMS code and hands off to Register2Activity. jump_next calls checkPhoneNumber,
 * which posts the number to isUserExist with RegisterActivity$3 as the callback. That callback
 * posts MSG_PHONE_EXISTS or MSG_SEND_CODE to handler6, which either warns or requests the code.
 * requestParams, phoneNumber and verifyCode are package-visible so these helper classes can read
 * and set them.
 */
package com.shop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseActivity;
import com.shop.utils.ProgressModal;
import com.shop.utils.StreamToString;

/**
 * 用户注册模块，手机验证
 *
 */

public class RegisterActivity extends BaseActivity {
    @InjectView(R.id.et_phonenumber)
    EditText et_phonenumber;// 输入手机号码编辑框
    @InjectView(R.id.jump_next)
    Button jump_next;// 跳转到下一个页面的按钮
    @InjectView(R.id.back)
    ImageView back;// 返回上一个页面的按钮
    /**
     * Built in checkPhoneNumber and reused by handler6 for the SMS request, so it must be set
     * before MSG_SEND_CODE is handled.
     */
    RequestParams requestParams;
    protected static final int MSG_PHONE_EXISTS = 0;// 手机号码存在
    protected static final int MSG_SEND_CODE = 1;// 手机号码不存在，可以发送验证码
    String phoneNumber;// 输入的手机号码
    String verifyCode;// 验证码

    @Override
    protected void initViews(Bundle savedInstanceState) {
        jump_next.setOnClickListener(new RegisterActivity$1(this));// 判断输入的手机号码是否为已经存在
        back.setOnClickListener(new RegisterActivity$2(this));// 点击返回上一个页面
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.regist_activity;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 判断输入的手机号码是否存在，并且发送验证码
     */
    final void checkPhoneNumber() {
        // The two bounds together accept exactly 11 characters; any other length, including empty,
        // only shows a format toast.
        if (et_phonenumber.getText().length() >= 11
                && et_phonenumber.getText().length() <= 11) {
            ProgressModal.getInstance().showWithTitle(getWindow(), "验证中");
            phoneNumber = et_phonenumber.getText().toString();
            requestParams = new RequestParams();
            requestParams.put("mobile", phoneNumber);
            RestClient.post("http://api.mall.example:8080/shop/user/isUserExist?", requestParams,
                    new RegisterActivity$3(this));

        } else {
            StreamToString.showToast(this, "格式输入错误");
        }
    }

    /**
     * 判断手机号码是否已经存在和发送验证码
     */
    Handler handler6 = new RegisterActivity$4(this);
}

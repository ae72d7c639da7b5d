/*
 * Registration step two. It shows the phone number from the "Number" extra and runs a 62-second
 * countdown that gates resending the SMS code. It also collects the code and a password.
 * succesnext checks the password length and posts MSG_SUBMIT to handler3. handler3 then sends the
 * register request with the code, the encoded password, the device id and build details, and on
 * code 200 opens LoginActivity and closes this screen. The client and params fields are shared,
 * and each request replaces them with fresh instances.
 */
package com.shop.activitys.login;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.bean.home.RegisterInfo;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * 验证注册码的页面。
 */
public class Register2Activity extends BaseActivity {


    @InjectView(R.id.tv_verify_number)
    TextView tv_verify_number;
    String phoneNumber;
    /**
     * Set in succesnext just before MSG_SUBMIT is posted; handler3 reads it when building the
     * register request.
     */
    String password;
    // 验证码是否可以重发
    boolean canResend = false;
    @InjectView(R.id.ed_yanzhenma)
    EditText ed_yanzhenma;
    @InjectView(R.id.dt_loginpassword)
    EditText dt_loginpassword;
    @InjectView(R.id.tv_verifynumber)
    TextView tv_verifynumber;
    @InjectView(R.id.tv_verifynumberDaojishi)
    TextView tv_verifynumberDaojishi;
    @InjectView(R.id.back2)
    ImageView back2;
    //是否重新发送验证码
    boolean resendClicked = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Declared final so the anonymous resend listener below can capture it and restart the
        // same countdown.
        final TimeCount timer;
        timer = new TimeCount(62000, 1000);// 构造CountDownTimer对象
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // The resend listener is attached only inside this branch. Without an intent the label
        // never reacts, even after canResend becomes true.
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("Number");
            tv_verify_number.setText(phoneNumber);
            tv_verifynumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canResend) {
                        timer.start();// 重新计时
                        resendSmsCode();
                        resendClicked = true;
                    }
                }
            });
        }

        // Starts the first countdown at once, so resending is blocked for the first 62 seconds.
        timer.start();// 开始计时
    }


    /**
     * Shared by resendSmsCode, handler3 and succesnext. Each of them assigns new instances before
     * use, so the request that runs last decides their contents.
     */
    AsyncHttpClient client;
    RequestParams params;

    /**
     * 重新再次发送短信
     */
    final void resendSmsCode() {
        // Posts only the phone number to sendsms. The reply is parsed and read, but no screen
        // state depends on it, and failures are ignored.
        client = new AsyncHttpClient();
        params = new RequestParams();
        params.put("mobile", phoneNumber);
        client.post(this,"http://203.0.113.10:8080/shop/user/sendsms?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String json = StreamToString.bytesToString(responseBody);
                            RegisterIsSendMessge sendMessge = ShopJsonParser
                                    .parse(json, RegisterIsSendMessge.class);
                            sendMessge.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {

                    }
                });
    }


    @Override
    protected void initData() {

    }



    /**
     * 注册步骤二：发送注册请求
     */
    Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    // The modal stays up until one of the callbacks below dismisses it.
                    ProgressModal.getInstance().show(getWindow(), "加载中");
                    client = new AsyncHttpClient();
                    params = new RequestParams();
                    String id = DeviceUtil
                            .getDeviceId(Register2Activity.this);
                    // The typed password is encoded on the device, and only that result is sent as
                    // "passwd".
                    String passWord = DeviceUtil
                    .encodePassword(password);
                    params.put("mobile", phoneNumber);
                    params.put("verifyCode", ed_yanzhenma.getText().toString());
                    params.put("passwd", passWord);
                    params.put("uuid", id);
                    // Device model and OS release string are sent along as platform and system
                    // info.
                    params.put("platforminfo", Build.MODEL);
                    params.put("systeminfo", Build.VERSION.RELEASE);
                    client.post(Register2Activity.this,"http://203.0.113.10:8080/shop/user/register?", params,new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    String json=StreamToString.bytesToString(responseBody);
                                    RegisterInfo result_register=ShopJsonParser.parse(json, RegisterInfo.class);
                                    switch (result_register.getCode()) {

                                        case 200:
                                            // The login screen is opened before this one finishes,
                                            // so pressing back from login does not return here.
                                            openActivity(LoginActivity.class);
                                            finish();
                                            Toast.makeText(Register2Activity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 201:
                                            Toast.makeText(Register2Activity.this, result_register.getMsg(), Toast.LENGTH_SHORT).show();
                                            break;
                                        // Any code other than 200 is shown the same way as 201,
                                        // using the server's message.
                                        default:
                                            Toast.makeText(Register2Activity.this, result_register.getMsg(), Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Placed after the try/catch, so the modal is dismissed even when
                                // the body fails to parse.
                                ProgressModal.getInstance().dismiss();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ProgressModal.getInstance().dismiss();
                            }
                        });
                    break;
                // Dismisses any modal left showing and shows a fixed wrong-code message instead of
                // sending anything.
                case MSG_CODE_ERROR:
                    ProgressModal.getInstance().dismiss();
                    Toast.makeText(Register2Activity.this, "验证码错误请检查", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Message codes for handler3; any other what value is ignored by its switch.
     */
    protected static final int MSG_SUBMIT = 0;
    protected static final int MSG_CODE_ERROR =1;

    /**
     * 设置密码,
     */
    public void succesnext(View view) {
        password = dt_loginpassword.getText().toString();
        client = new AsyncHttpClient();
        params = new RequestParams();
        params.put("mobile", phoneNumber);
        params.put("verifyCode", ed_yanzhenma.getText().toString());
        if (password.length() >= 6) {
            handler3.sendEmptyMessage(MSG_SUBMIT);
        }else {
            StreamToString.showToast(this, "信息输入错误");}
    }




    /**
     * 主要是完成计时器倒数到0的方法。
     *
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 超时完成
            // Enables the label and sets canResend so the listener set up in initView will resend.
            tv_verifynumber.setText("重新验证");
            tv_verifynumber.setClickable(true);
            canResend = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {// 在倒计时过程中回调
            // Called on every tick, which keeps the label disabled for the whole countdown,
            // including after a restart.
            tv_verifynumber.setClickable(false);
            tv_verifynumber.setText("等待验证");
            // Seconds go to a separate view, e.g. 45200 ms left shows 45 - 1 = 44.
            tv_verifynumberDaojishi.setText(millisUntilFinished / 1000 - 1 + "秒");
        }
    }

    @Override
    public int getLayout() {
        // Must contain the six ids bound in Register2Activity$$ViewInjector.
        return R.layout.regist_verify_activity;
    }


}

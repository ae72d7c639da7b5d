/*
 * Second step of a password reset. It shows the phone number passed in the "Number" extra and
 * starts a 62-second countdown that keeps the resend label disabled. The next button posts that
 * number and the typed code to the verifysms endpoint. A 200 reply opens EditUserPassWord2Activity
 * with SetPassWordIsWhat set to 1 and the number, then closes this screen; a 201 reply shows the
 * server's message. TimeCount and the resend listener share canResend: the countdown's finish sets
 * it, and a resend tap restarts the countdown and requests a new SMS.
 */
package com.shop.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.bean.user.SendInfo;
import com.shop.activitys.user.EditUserPassWord2Activity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * 确认重置密码
 */
public class MissSetWordActivity extends BaseActivity {


    @InjectView(R.id.tv_verify_number)
    TextView tv_verify_number;
    /**
     * Read once in initView and sent as "mobile" by both requests; it stays null if the extra is
     * absent.
     */
    String phoneNumber;
    @InjectView(R.id.verify_password)
    EditText verify_password;
    @InjectView(R.id.tv_verifynumbe)
    TextView tv_verifynumbe;
    @InjectView(R.id.jump_next)
    Button jump_next;
    @InjectView(R.id.iv_password_verify_back)
    ImageView iv_password_verify_back;
    TimeCount timer;
    /**
     * Stays false until the first countdown finishes, so taps on the resend label do nothing
     * before then.
     */
    boolean canResend = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        phoneNumber = getIntent().getStringExtra("Number");

        // Without the extra the label keeps its layout text, but the requests still run with a
        // null mobile.
        if (phoneNumber != null) {
            tv_verify_number.setText(phoneNumber);
        }
        // The countdown is 62000 ms with a tick every 1000 ms. onTick shows whole seconds minus
        // one, so 61500 ms left appears as 60.
        timer = new TimeCount(62000, 1000);// 构造CountDownTimer对象
        timer.start();// 开始计时
        initListeners();
    }

    private void initListeners() {
        jump_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVerifyCode();
            }
        });
        tv_verifynumbe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only true after TimeCount.onFinish has run at least once.
                if (canResend) {
                    // Restarting first makes onTick disable the label again while the new SMS
                    // request is in flight.
                    timer.start();// 重新计时
                    sendVerifySms();
                }
            }
        });
        iv_password_verify_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the phone number and the current text of verify_password. The reply is handled
     * asynchronously, so navigation happens only once the server has answered.
     */
    protected void checkVerifyCode() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        params.put("verifyCode", verify_password.getText().toString());
        client.post(this,"http://203.0.113.10:8080/shop/user/verifysms?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = StreamToString.bytesToString(responseBody);
                    SendInfo sendInfo = ShopJsonParser.parse(json, SendInfo.class);
                    // Codes other than 200 and 201 leave the screen unchanged with no message. A
                    // body that fails to parse is only logged by the catch below.
                    switch (sendInfo.getCode()) {
                        case 200:
                            Bundle bundle=new Bundle();
                            bundle.putInt("SetPassWordIsWhat",1);
                            bundle.putString("Number", phoneNumber);
                            // The number is passed on so the next screen can reset the password
                            // for the same account. finish() then drops this screen from the back
                            // stack.
                            openActivity(EditUserPassWord2Activity.class,bundle);
                            finish();
                            break;
                        case 201:
                            Toast.makeText(MissSetWordActivity.this, sendInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();}
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // Runs for any HTTP error or connection failure, whatever the status code.
                Toast.makeText(MissSetWordActivity.this, "网络错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Posts only the phone number to the sendsms endpoint. The parsed reply does not change any
     * state here, and failures are ignored.
     */
    final void sendVerifySms() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        client.post(this,"http://203.0.113.10:8080/shop/user/sendsms?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = StreamToString.bytesToString(responseBody);
                    RegisterIsSendMessge sendMessge = ShopJsonParser.parse(json,
                            RegisterIsSendMessge.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
            }
        });
    }

        /**
         * 主要是完成计时器倒数到0的方法
         *
         */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            /****
             * 超时完成
             *
             */
            tv_verifynumbe.setText("重新验证");
            // Recolours the label so it reads as tappable once the countdown has ended.
            tv_verifynumbe.setTextColor(Color.parseColor("#6CA6CD"));
            // Undoes the setClickable(false) that every onTick applies.
            tv_verifynumbe.setClickable(true);
            canResend = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            /***
             * 在倒计时过程中回调
             */
            tv_verifynumbe.setClickable(false);
            // Integer division drops the fraction: 3999 ms left gives 3 - 1 = 2 seconds.
            tv_verifynumbe.setText("还剩" + (millisUntilFinished / 1000 - 1) + "秒");
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        // Layout whose ids must include the five bound in MissSetWordActivity$$ViewInjector.
        return R.layout.password_verify_activity;
    }


}

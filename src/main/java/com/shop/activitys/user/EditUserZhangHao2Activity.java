/*
 * Screen for changing the phone number a signed-in user logs in with, in two network steps.
 * Tapping the code button checks the typed number and posts it to request an SMS verification
 * code; a success response starts a countdown that locks that button. Tapping OK opens a
 * confirmation dialog, and confirming posts the new number, the typed code and the user id
 * together. A body code of 200 shows a success toast and closes the screen; any other code shows
 * the server's message.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.bean.user.EditUserZhangHao;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

/**
 * 修改账号Activity
 */
public class EditUserZhangHao2Activity extends BaseLeftBackActivity{

    /**
     * These view fields are bound by ButterKnife from the ids in the layout returned by getLayout,
     * so they are usable only after binding has run.
     */
    @InjectView(R.id.new_numbers)
    EditText new_numbers;
    @InjectView(R.id.inputcode)
    EditText inputcode;
    @InjectView(R.id.new_getyanzhenma)
    TextView new_getyanzhenma;
    @InjectView(R.id.new_ok)
    TextView new_ok;

    /**
     * Timer shared by sendVerifyCode, which starts it, and the send-code button, whose text and
     * clickability it drives.
     */
    TimeCount timeCount;

    @Override
    public int getLayout() {
        return R.layout.zhanghaoset_editusernumber2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 62 seconds counted down in one-second ticks; created before any listener is attached, so
        // a click can never find it null.
        timeCount=new TimeCount(62000L, 1000);

        super.initView(savedInstanceState);
        setTitle("修改登入号");
        new_getyanzhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any input of 11 or more characters passes this check; shorter input, including
                // empty, only gets a prompt.
                if(new_numbers.getText().length()>=11){
                    String number=new_numbers.getText().toString();
                    // Compares against the mobile number stored for the current login, so
                    // requesting a code for the unchanged number is refused before any request is
                    // sent.
                    if(number.equals(LoginManager.getInstance().getLoginInfo().getUser().getMobile())){
                        Toast.makeText(EditUserZhangHao2Activity.this, "修改的手机号不能是原来的号码", Toast.LENGTH_SHORT).show();
                    }else{
                        sendVerifyCode();
                    }
                }else{
                    StreamToString.showMessage(EditUserZhangHao2Activity.this, "请输入手机号");
                }
            }
        });

        new_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog repeats the typed number so the user can confirm it; only the confirm
                // listener submits, and both listeners close the dialog.
                final NiftyDialogBuilder builder= NiftyDialogBuilder.a(EditUserZhangHao2Activity.this);

                builder.a((CharSequence) "修改提示")
                        .b("#515151")
                        .a("#515151")
                        .b((CharSequence) ("确定修改成"+new_numbers.getText().toString()+"这个手机号吗？"))
                        .c("#515151")
                        .g(700)
                        .a(Effectstype.Shake)
                        .c((CharSequence) "确定")
                        .d((CharSequence) "取消")
                        .a(true)
                        .a(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitNewMobile();
                                builder.cancel();
                            }
                        })
                        .b(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.cancel();
                            }
                        }).show();
            }
        });
    }


    /** 提交新手机号码修改**/
    final void submitNewMobile(){
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        // Number and code are read at submit time, so edits made after the code was requested are
        // what get sent.
        params.put("mobile",new_numbers.getText().toString());
        params.put("verifyCode",inputcode.getText().toString());
        params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        client.post(this, "http://203.0.113.10:8080/shop/shop/saveAndVerifysms?",params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String json= StreamToString.bytesToString(bytes);
                    EditUserZhangHao userZhangHao=ShopJsonParser.parse(json,EditUserZhangHao.class);

                    // Only 200 counts as success; 201 and every other code show the message from
                    // the response body and leave the screen open.
                    switch (userZhangHao.getCode()){
                        case 200:
                            Toast.makeText(EditUserZhangHao2Activity.this,"新手机号码修改成功，" +
                                    "下次登入请使用新手机号重新登入",Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case 201:
                            Toast.makeText(EditUserZhangHao2Activity.this,userZhangHao.getMsg(),Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(EditUserZhangHao2Activity.this,userZhangHao.getMsg(),Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Shown only for a transport or HTTP failure, not for a refusal reported inside a
                // successful response.
                Toast.makeText(EditUserZhangHao2Activity.this,"请求失败",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**发送短信**/
    final void sendVerifyCode(){
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        params.put("mobile",new_numbers.getText().toString());
        client.post(this,"http://203.0.113.10:8080/shop/user/sendsms?",params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                try {
                    // Started as soon as a success response arrives, before parsing, so the button
                    // stays locked even when the body reports that no code was sent.
                    timeCount.start();

                    String json=StreamToString.bytesToString(arg2);
                    RegisterIsSendMessge sent = ShopJsonParser.parse(json,RegisterIsSendMessge.class);
                    sent.getData();
                    Toast.makeText(EditUserZhangHao2Activity.this, sent.getCode() == 200 ? "验证码已发送至手机请注意查看" : sent.getMsg(), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Leaves the timer idle and shows nothing, so the button stays clickable for another
            // try.
            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {

            }
        });

    }

    /**倒计时Action**/

    class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // Restores the button once the full 62 seconds have passed.
            new_getyanzhenma.setText("重新验证");
            new_getyanzhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, so the button stays locked for the whole countdown.
            new_getyanzhenma.setClickable(false);
            // Whole seconds minus one: 61500 ms left gives 61 - 1, shown as 60秒; 1500 ms left
            // shows 0秒.
            new_getyanzhenma.setText(millisUntilFinished / 1000 - 1 + "秒");
        }
    }

}

/*
 * Login screen: it checks that the account and password are not empty, transforms the password
 * with DeviceUtil.encodePassword and posts both to the login endpoint, with LoginActivity$2 as the
 * handler. That handler may call logout, and logout's handler LoginActivity$1 calls login again
 * with the current field values. A 10000 response therefore leads to a logout followed by a second
 * login attempt. The register and forgot-password links open their screens without finishing this
 * one.
 */
package com.shop.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.utils.AgentApp;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;

/**
 * 登入界面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    
    @InjectView(R.id.tv_regester)       TextView tv_regester ;      //注册
    @InjectView(R.id.tv_misspassword)   TextView tv_misspassword ;  //忘记密码
    @InjectView(R.id.et_usernumber)     EditText et_usernumber ;    //用户写入的账号
    @InjectView(R.id.et_userloginword)  EditText et_userloginword;  //用户写入的密码
    @InjectView(R.id.ib_login)          Button ib_login ;           //登入

    /**
     * 启动Ac
     * @param context
     */
    public static void launch(Context context){
        // launch adds no extras, so "jumpWay" reads as 0 and pressing back terminates the app.
        Intent i = new Intent(context, LoginActivity.class);
        context.startActivity(i);
    }
    
    /**
     * Used as the Toast duration, where 0 equals Toast.LENGTH_SHORT, and as the default value of
     * the "jumpWay" extra.
     */
    protected static final int DEFAULT_VALUE = 0;
    @Override
    protected void initView(Bundle paramBundle) {
        Toast.makeText(this,"还未登入", DEFAULT_VALUE).show();
        tv_regester.setOnClickListener(this);
        tv_misspassword.setOnClickListener(this);
        ib_login.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }
    
    /**
     * Closes the whole app through AgentApp's onTerminate rather than only this screen.
     */
    public void back(View view){
        AgentApp.getInstance().onTerminate();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean performed = true;
        // Only the first back event (repeat count 0) is handled here; repeats of a held key and
        // all other keys go to the default handling. Returning true consumes the back event, so
        // the default finish does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A jumpWay of 1 finishes only this activity. Any other value, including a missing
            // extra (0), calls AgentApp's onTerminate.
            int value = getIntent().getIntExtra("jumpWay", DEFAULT_VALUE);
            if (value == 1) {
                finish();
            }else{
                AgentApp.getInstance().onTerminate();
            }
        }else {
            performed = super.onKeyDown(keyCode, event);
        }
        return performed;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ib_login://登入
            String number = et_usernumber.getText().toString().trim() ;
            String password = et_userloginword.getText().toString().trim() ;
            login(number , password) ;
            break;
        case R.id.tv_regester://注册
            openActivity(RegisterActivity.class);
            break;
        case R.id.tv_misspassword://忘记密码
            openActivity(MissPassWordActivity.class);
            break;
        }
    }
    
    @Override
    public int getLayout() {
        return R.layout.login_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Posts uuid and token to the logout endpoint. Its success handler re-runs login with whatever
     * the fields hold at that moment, so text edited during the request is what gets retried.
     */
    public void logout(String uuid,String token){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("uuid", uuid);
        params.put("token", token);
        client.post(this,"http://203.0.113.10:8080/shop/user/logout?",params, new LoginActivity$1(this));
    }
    
    
    /**
     * 登入操作
     * @param mNumber
     * @param mPassWord
     */
    final void login(String mNumber , String mPassWord){
        // Both callers trim the inputs first, so a value made only of whitespace counts as empty
        // here.
        if(mNumber.isEmpty() || mPassWord.isEmpty()){
            Toast.makeText(this, "账号或者密码不能为空", DEFAULT_VALUE).show();
            return ;
        }
        // LoginActivity$2 dismisses this modal in both onSuccess and onFailure.
        ProgressModal.getInstance().show(getWindow(),"登录中");
        AsyncHttpClient client = new AsyncHttpClient() ;
        RequestParams params = new RequestParams() ;
        String dstr = DeviceUtil.encodePassword(mPassWord) ;
        params.put("mobile", mNumber) ;
        params.put("passwd", dstr) ;
        // The post is asynchronous: this method returns at once and the outcome arrives in
        // LoginActivity$2.
        client.post(this,"http://203.0.113.10:8080/shop/user/login?",params, new LoginActivity$2(this));
    }
    
}

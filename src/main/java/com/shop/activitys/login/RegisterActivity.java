/*
 * First registration screen: the user enters a phone number, and a tap on next checks its length
 * and asks the server whether it is registered. The reply drives handler4 to either warn or
 * request an SMS code. client, params and phoneNumber are filled by verifyPhoneAndSend and read
 * later by the callbacks, so that method runs first on this path.
 */
package com.shop.activitys.login;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.utils.ProgressModal;
import com.shop.utils.StreamToString;

/**
 * @see 注册界面
 */
public class RegisterActivity extends BaseActivity {
	/**
	 * 手机号码已经存在
	 */
	protected static final int MSG_PHONE_EXISTS = 0;
	/**
	 * 发送验证码
	 */
	protected static final int MSG_SEND_CODE = 1;

	@InjectView(R.id.et_phonenumber)
	EditText et_phonenumber;
	@InjectView(R.id.jump_next)
	Button jump_next;
	@InjectView(R.id.back)
	ImageView back;
	AsyncHttpClient client;
	RequestParams params;
	String verifyCode;
	String phoneNumber;

	@Override
	protected void initView(Bundle bundle) {
		jump_next.setOnClickListener(new RegisterActivity$1(this));
		back.setOnClickListener(new RegisterActivity$2(this));
	}

	@Override
	protected void initData() {

	}

	@Override
	public int getLayout() {
		return R.layout.regist_activity;
	}
/**
 * 验证手机
 */
	final void verifyPhoneAndSend() {
		// Accepts exactly 11 characters: 10 fails the lower bound and 12 the upper, and both show
		// the error instead.
		if (et_phonenumber.getText().length() >= 11 && et_phonenumber.getText().length() <= 11) {
			ProgressModal.getInstance().a(getWindow(), "验证中");
			phoneNumber = et_phonenumber.getText().toString();
			// A new client and params are built on every valid tap, replacing those from earlier
			// taps.
			client = new AsyncHttpClient();
			params = new RequestParams();
			params.put("mobile", phoneNumber);
			client.post(this, "http://203.0.113.10:8080/shop/user/isUserExist?", params, new RegisterActivity$3(this));
		} else {
			StreamToString.a(this, "格式输入错误");
		}
	}

	/**
	 * Created when the activity is constructed, so it exists before any callback posts to it.
	 */
	Handler handler4 = new RegisterActivity$4(this);
}

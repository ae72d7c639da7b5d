/*
 * Forgot-pay-password screen. The user types a mobile number and taps confirm, which calls
 * sendSmsCode through the click listener. If DeviceUtil accepts the number, it is stored in
 * mobileNumber and posted to the SMS endpoint. The response handler later reads mobileNumber to
 * pass it to the next screen.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.StreamToString;

/**
 * 忘记支付密码
 */
public class SetPayMissPassWordActivity extends BaseLeftBackActivity {

	protected static final int STATE_IDLE = 0;
	protected static final int STATE_SENDING = 1;
	
	@InjectView(R.id.et_usernumberm)
	EditText et_usernumber;
	@InjectView(R.id.tv_okm)
	TextView tv_okm;
	private AsyncHttpClient httpClient;
	private RequestParams requestParams;
	/**
	 * Set only after the number passes the format check, and always before the post, so the
	 * response handler sees the number that was sent.
	 */
	String mobileNumber;

	@Override
	public int getLayout() {
		return R.layout.setpaymisspassword;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("忘记支付密码");
		tv_okm.setOnClickListener(new SetPayMissPassWordActivity$1(this));

	}

	@Override
	protected void initData() {

	}

	// 发送短信验证码
	protected void sendSmsCode() {
		boolean isCompile = DeviceUtil
				.isMobileNumber(et_usernumber.getText().toString());
		if (isCompile) {
			mobileNumber = et_usernumber.getText().toString();
			// A new client and params are built on every tap. A second tap while a request is
			// pending sends a second request.
			httpClient = new AsyncHttpClient();
			requestParams = new RequestParams();
			requestParams.put("mobile", mobileNumber);
			httpClient.post(this,
					"http://api.mall.example:8080/shop/user/sendsms?",
					requestParams, new SetPayMissPassWordActivity$2(this));

		}
		else {
			// Any text DeviceUtil rejects, including empty input, only shows a format-error toast.
			StreamToString.showToast(SetPayMissPassWordActivity.this, "格式输入错误");
		}
	}

	
}

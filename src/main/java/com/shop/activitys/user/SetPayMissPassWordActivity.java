/*
 * First step of recovering the pay password: the user types a phone number and taps confirm.
 * submitMobile validates it with DeviceUtil.isMobileNumber and posts it to request an SMS code.
 * SetPayMissPassWordActivity$2 handles the reply and reads mobileNumber from this activity to pass
 * it on.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.StreamToString;

public class SetPayMissPassWordActivity extends BaseLeftBackActivity {

	@InjectView(R.id.et_usernumberm)
	EditText et_usernumber;
	@InjectView(R.id.tv_okm)
	TextView tv_okm;
	protected static final int modeFirst = 0;
	protected static final int modeSecond = 1;
	private  AsyncHttpClient httpClient ;
	private RequestParams requestParams;
	/**
	 * Set only after the number passes validation, just before the request, so the response
	 * handler sees the submitted value.
	 */
	String mobileNumber;
	@Override
	public int getLayout() {

		return R.layout.setpaymisspassword;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("忘记支付密码");
		tv_okm.setOnClickListener(new SetPayMissPassWordActivity$1(this));
	}


	protected void submitMobile() {
		if (DeviceUtil.isMobileNumber(et_usernumber.getText().toString())) {
			mobileNumber = et_usernumber.getText().toString();
			httpClient = new AsyncHttpClient();
			requestParams = new RequestParams();
			requestParams.put("mobile", mobileNumber);
			httpClient.post(
					SetPayMissPassWordActivity.this,
					"http://203.0.113.10:8080/shop/user/sendsms?",
					requestParams,
					new SetPayMissPassWordActivity$2(this));
		}else {
			// An invalid number shows a format-error message, and no request is sent.
			StreamToString.showMessage(SetPayMissPassWordActivity.this, "格式输入错误");
		}
	}
	@Override
	protected void initData() {

	}
}

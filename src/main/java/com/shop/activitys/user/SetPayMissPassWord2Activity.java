/*
 * Second step of recovering the pay password. The phone number passed in under the key Number is
 * shown, a 62-second countdown starts at once, and the user types the SMS code. The next button
 * posts mobile and verifyCode for checking, and SetPayMissPassWord2Activity$3 handles the reply.
 * The get-code link resends the SMS through sendVerifyCode, but only once TimeCount has set
 * countdownFinished.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;

public class SetPayMissPassWord2Activity extends BaseLeftBackActivity {

	@InjectView(R.id.tv_verify_number)
	TextView tv_verify_number;
	@InjectView(R.id.tv_getyanzhenma)
	TextView tv_getyanzhenma;
	@InjectView(R.id.new_usernumberm)
	EditText new_usernumberm;
	@InjectView(R.id.bt_next)
	Button bt_next;
	private AsyncHttpClient httpClient;
	private RequestParams requestParams;
	/**
	 * Starts false and is set only by TimeCount.onFinish; the get-code listener checks it before
	 * resending.
	 */
	boolean countdownFinished = false;
	private String mobileNumber;

	@Override
	public int getLayout() {

		return R.layout.setpaymisspassword2_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("忘记支付密码");
		// Without extras, mobileNumber stays null and the label keeps its layout text.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mobileNumber = bundle.getString("Number");
			tv_verify_number.setText(mobileNumber);
		}
		// Counts 62000 ms in 1000 ms steps. The same instance goes to the get-code listener so it
		// can be restarted there.
		TimeCount timeCount = new TimeCount(62000, 1000);
		timeCount.start();
		bt_next.setOnClickListener(new SetPayMissPassWord2Activity$1(this));
		tv_getyanzhenma.setOnClickListener(new SetPayMissPassWord2Activity$2(this, timeCount));


	}

	protected void submitVerifyCode() {
		// A new client and parameter set are built for each request, replacing the fields'
		// previous values.
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("mobile", mobileNumber);
		requestParams.put("verifyCode", new_usernumberm.getText().toString());
		httpClient.post(SetPayMissPassWord2Activity.this,
				"http://203.0.113.10:8080/shop/user/verifysms?", requestParams,
				new SetPayMissPassWord2Activity$3(this));

	}

	@Override
	protected void initData() {


	}

	final void sendVerifyCode() {

		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("mobile", mobileNumber);
		httpClient.post(SetPayMissPassWord2Activity.this,
				"http://203.0.113.10:8080/shop/user/sendsms?", requestParams,
				new SetPayMissPassWord2Activity$4(this));

	}

	// Countdown before a new verification code may be requested
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_getyanzhenma.setText("重新验证");
			tv_getyanzhenma.setClickable(true);
			countdownFinished = true;

		}

		@Override
		public void onTick(long millisUntilFinished) {
			tv_getyanzhenma.setClickable(false);
			// Shows one second less than the whole seconds left; for example, 61,990 ms left gives
			// 61 - 1 = 60.
			tv_getyanzhenma.setText(millisUntilFinished / 1000 - 1 + "秒");

		}

	}
}

/*
 * Verification step of the pay-password recovery flow: it shows the phone number passed in the
 * "Number" extra and posts that number with the typed SMS code to a verify endpoint, opening the
 * reset screen on server code 200. A 62-second TimeCount starts as soon as the views are set up
 * and locks the resend label while it runs. Once it finishes, tapping the label restarts it and
 * posts the number to a send endpoint. Both requests put a new AsyncHttpClient and RequestParams
 * into shared fields, and onDestroy cancels the timer.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.bean.user.SendInfo;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class SetPayMissPassWord2Activity extends BaseLeftBackActivity {

	@InjectView(R.id.tv_verify_number)
	TextView tv_verify_number;
	@InjectView(R.id.tv_getyanzhenma)
	TextView tv_getyanzhenma;
	@InjectView(R.id.new_usernumberm)
	EditText new_usernumberm;
	@InjectView(R.id.bt_next)
	Button bt_next;
	@Override
	public int getLayout() {
		return R.layout.setpaymisspassword2_activity;
	}

	/**
	 * Each of verifyCode and requestSmsCode replaces both fields, so only the most recent
	 * request's client and params are held.
	 */
	private AsyncHttpClient httpClient;
	private RequestParams requestParams;

	/**
	 * Stays null when the intent carries no extras; both requests send it as the mobile parameter.
	 */
	private String phoneNumber;
	private TimeCount timeCount;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("忘记支付密码");
		Bundle extras = getIntent().getExtras();
		if (extras!=null) {
			phoneNumber = extras.getString("Number");
			tv_verify_number.setText(phoneNumber);
		}
		// 62000 ms in 1000 ms steps, started at once so the resend label is locked right after the
		// screen opens.
		timeCount = new TimeCount(62000, 1000);
		timeCount.start();
		bt_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				verifyCode();
			}
		});
		tv_getyanzhenma.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
				// Only TimeCount.onFinish sets this flag, so taps during the first countdown are
				// ignored.
				if (countDownFinished) {
					timeCount.start();
					requestSmsCode();
				}
			}
		});
	}
	protected void verifyCode() {
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("mobile", phoneNumber);
		requestParams.put("verifyCode", new_usernumberm.getText().toString());
		httpClient.post(SetPayMissPassWord2Activity.this, "http://backend.example:8080/shop/user/verifysms?",
				requestParams, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1,
							byte[] response) {
						try {
							SendInfo message = ShopJsonParser.fromJson2(
									StreamToString.bytesToString(response), SendInfo.class);
							// Only 200 and 201 are handled; any other code, or a parse exception
							// caught below, leaves the screen as it is.
							switch (message.getCode()) {
							case 200:
								// The reset screen opens and this step closes, so going back from
								// the reset screen skips the code entry.
								navigateTo(ReSetPayPassWordActivity.class);
								finish();
								break;

							case 201:
								Toast.makeText(SetPayMissPassWord2Activity.this, message.getMsg() + "验证失败", Toast.LENGTH_SHORT).show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							byte[] response, Throwable exception) {
						// Raised for a network error or a non-2xx HTTP status, whatever the
						// response body holds.
						Toast.makeText(SetPayMissPassWord2Activity.this, "网络错误，请检查网络",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void initData() {
		 
	}
	boolean countDownFinished = false;
	/**
	 * 请求短信验证码
	 */
	final void requestSmsCode() {
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("mobile", phoneNumber);
		httpClient.post(SetPayMissPassWord2Activity.this, "http://backend.example:8080/shop/user/sendsms?",
				requestParams, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1,
							byte[] response) {
						try {
							RegisterIsSendMessge message = ShopJsonParser.fromJson2(
									StreamToString.bytesToString(response),
									RegisterIsSendMessge.class);
							message.getData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							byte[] response, Throwable exception) {
					}
				});

	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so its callbacks no longer change the label after the activity is
		// destroyed.
		timeCount.cancel();
		super.onDestroy();
	}

	/**
	 * Drives the resend label: each tick disables it and shows the seconds left, and the finish
	 * re-enables it and opens the gate checked in the label's click handler.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_getyanzhenma.setText("重新验证");
			tv_getyanzhenma.setClickable(true);
			countDownFinished = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tv_getyanzhenma.setClickable(false);
			// Whole seconds left minus one: with 45300 ms remaining, 45300 / 1000 = 45, and 45 - 1
			// = 44 is shown.
			tv_getyanzhenma.setText(millisUntilFinished / 1000 - 1 + "秒");
		}
	}
 
}

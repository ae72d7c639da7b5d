/*
 * Second step of password recovery. It shows the phone number passed in the "Number" extra and
 * posts the typed code with that number to the verify endpoint. On code 200 it opens
 * EditUserPassWord2Activity with the same number and closes itself. A 62-second TimeCount starts
 * in initViews and keeps the resend text inactive while it counts down. When it finishes,
 * canResend lets a tap restart the countdown and request a new SMS. onDestroy cancels the timer.
 */
package com.shop.ui.login;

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
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.bean.user.SendInfo;
import com.shop.ui.BaseActivity;
import com.shop.ui.account.EditUserPassWord2Activity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class MissSetWordActivity extends BaseActivity {

	/**
	 * These fields are set by MissSetWordActivity$$ViewInjector.inject and set back to null by its
	 * reset.
	 */
	@InjectView(R.id.tv_verify_number)
	TextView tv_verify_number;
	@InjectView(R.id.verify_password)
	EditText verify_password;
	@InjectView(R.id.tv_verifynumbe)
	TextView tv_verifynumbe;
	@InjectView(R.id.jump_next)
	Button jump_next;
	@InjectView(R.id.iv_password_verify_back)
	ImageView iv_password_verify_back;

	String mobileNumber;
	TimeCount countDownTimer;
	/**
	 * Stays false until the first countdown finishes, so a tap on the resend text does nothing
	 * before then.
	 */
	boolean canResend = false;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// If the extra is missing, the number view keeps its layout text, but the null number is
		// still sent in both requests.
		mobileNumber = getIntent().getStringExtra("Number");
		if (mobileNumber != null) {
			tv_verify_number.setText(mobileNumber);
		}
		// First tick comes just under 62000 ms, so onTick shows 61999/1000 - 1 = 60 seconds. The
		// countdown text therefore starts at 60 and ends near 0.
		countDownTimer = new TimeCount(62000, 1000);
		countDownTimer.start();
		setListeners();
	}

	private void setListeners() {
		jump_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitVerifyCode();
			}
		});
		tv_verifynumbe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap restarts the same timer from the full 62 seconds before the new SMS
				// request goes out.
				if (canResend) {
					countDownTimer.start();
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

	protected void submitVerifyCode() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("mobile", mobileNumber);
		// The code is read when the button is tapped and sent as typed, even when empty; only the
		// server checks it.
		params.put("verifyCode", verify_password.getText().toString());
		client.post(this, "http://api.shop.example:8080/shop/user/verifysms?", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {

							SendInfo fromJson2 = ShopJsonParser.fromJson2(
									StreamToString.bytesToString(responseBody),
									SendInfo.class);
							// Only codes 200 and 201 are handled, so any other code gives no
							// feedback. A parse error or null body goes to the catch below.
							switch (fromJson2.getCode()) {
							case 200:
								Bundle bd = new Bundle();
								bd.putInt("SetPassWordIsWhat", 1);
								bd.putString("Number", mobileNumber);
								navigateTo(EditUserPassWord2Activity.class, bd);
								// finish() after navigating takes this screen off the back stack,
								// so Back from the next screen does not return to code entry.
								finish();
								break;
							case 201:
								Toast.makeText(MissSetWordActivity.this,
										fromJson2.getMsg(), Toast.LENGTH_SHORT)
										.show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// Any HTTP failure shows the same network-error toast, whatever the status
						// code.
						Toast.makeText(MissSetWordActivity.this,
								"网络错误，请检查网络", Toast.LENGTH_SHORT).show();
					}

				});

	}

	/**
	 * The countdown is the only thing the user sees here, because neither callback updates the UI.
	 */
	final void sendVerifySms() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("mobile", mobileNumber);
		client.post(this, "http://api.shop.example:8080/shop/user/sendsms?", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							RegisterIsSendMessge fromJson2 = ShopJsonParser
									.fromJson2(StreamToString.bytesToString(responseBody),
											RegisterIsSendMessge.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}
				});
	}

	@Override
	protected void initData() {

	}

	/**
	 * CountDownTimer calls onTick and onFinish on the thread that started it, which here is the UI
	 * thread, so they can touch the outer views.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_verifynumbe.setText("重新验证");
			tv_verifynumbe.setTextColor(Color.parseColor("#6CA6CD"));
			tv_verifynumbe.setClickable(true);
			canResend = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Guards against a tick arriving after reset has cleared the injected views.
			if (tv_verifynumbe != null) {
				tv_verifynumbe.setClickable(false);
				tv_verifynumbe.setText("还剩" + (millisUntilFinished / 1000 - 1)
						+ "秒");
			}
		}

	}

	@Override
	public int getLayout() {
		return R.layout.password_verify_activity;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			// Cancelling stops further ticks from writing to views of a destroyed activity.
			countDownTimer.cancel();
		}
	}

}

/*
 * Final registration step. It shows the number from the "Number" extra and runs a 62-second
 * countdown before a new SMS can be requested. succesnext stores the typed password and, if it has
 * at least 6 characters, sends MSG_REGISTER to handler5. handler5 shows a progress modal and posts
 * mobile, code, encoded password, device id, model and OS release to the register endpoint. On
 * code 200 it opens LoginActivity and closes. The shared client and params fields are overwritten
 * by every request.
 */
package com.shop.ui.login;

import android.os.Bundle;
import android.os.Build;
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
import com.shop.bean.home.RegisterInfo;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.ui.BaseActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class Register2Activity extends BaseActivity {
	/**
	 * These are the msg.what values that handler5 switches on.
	 */
	protected static final int MSG_REGISTER = 0;
	protected static final int MSG_CODE_ERROR = 1;
	@InjectView(R.id.tv_verify_number)
	TextView tv_verify_number;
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

	TimeCount countDownTimer;
	String mobileNumber;
	/**
	 * Set to true only by TimeCount.onFinish; it gates the resend tap.
	 */
	boolean canResend = false;
	boolean resendClicked = false;
	String password;

	/**
	 * A Handler made with no Looper argument binds to the constructing thread's looper, here the
	 * UI thread, so handleMessage can update views.
	 */
	Handler handler5 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REGISTER:// 发送注册请求
				// The modal is dismissed in both callbacks, so it closes as soon as any response
				// or failure arrives.
				ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
				client = new AsyncHttpClient();
				params = new RequestParams();
				String imeil = DeviceUtil.getDeviceId(Register2Activity.this);
				// This reads the password field, which succesnext must set before it sends
				// MSG_REGISTER.
				String encryptPassword = DeviceUtil.encodePassword(password);
				params.put("mobile", mobileNumber);
				params.put("verifyCode", ed_yanzhenma.getText().toString());
				params.put("passwd", encryptPassword);
				params.put("uuid", imeil);
				params.put("platforminfo", Build.MODEL);
				params.put("systeminfo", Build.VERSION.RELEASE);
				client.post(Register2Activity.this, "http://api.shop.example:8080/shop/user/register?", params,
						new AsyncHttpResponseHandler() {
							public void onSuccess(int statusCode,
									Header[] headers, byte[] responseBody) {
								try {
									RegisterInfo jsonBean1 = ShopJsonParser
											.fromJson2(StreamToString
													.bytesToString(responseBody),
													RegisterInfo.class);
									// 200 means registered. 201 and any other code show the
									// server's msg text.
									switch (jsonBean1.getCode()) {
									case 200:
										navigateTo(LoginActivity.class);
										finish();
										Toast.makeText(Register2Activity.this,
												"注册成功", Toast.LENGTH_SHORT)
												.show();
										break;
									case 201:
										Toast.makeText(Register2Activity.this,
												jsonBean1.getMsg(),
												Toast.LENGTH_SHORT).show();
										break;
									default:
										Toast.makeText(Register2Activity.this,
												jsonBean1.getMsg(),
												Toast.LENGTH_SHORT).show();
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Placed after the try/catch so a parse failure still closes the
								// modal.
								ProgressModal.getInstance().dismiss();
							}

							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {
								ProgressModal.getInstance().dismiss();
							}
						});
				break;
			case MSG_CODE_ERROR:// 验证码错误
				// Closes any open modal and shows the wrong-code toast.
				ProgressModal.getInstance().dismiss();
				Toast.makeText(Register2Activity.this, "验证码错误请检查",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	AsyncHttpClient client;
	RequestParams params;

	@Override
	public int getLayout() {
		return R.layout.regist_verify_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// The timer is created before the resend listener can use it, and started only at the end
		// of this method.
		countDownTimer = new TimeCount(62000, 1000);
		back2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The resend listener is attached only inside this branch. A missing extra leaves
		// mobileNumber null and the number view empty.
		if (getIntent() != null) {
			mobileNumber = getIntent().getStringExtra("Number");
			tv_verify_number.setText(mobileNumber);
			tv_verifynumber.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (canResend) {
						countDownTimer.start();
						sendVerifySms();
						resendClicked = true;
					}
				}
			});
		}
		countDownTimer.start();
	}

	final void sendVerifySms() {
		// This replaces the shared client and params that succesnext or handler5 may have set.
		client = new AsyncHttpClient();
		params = new RequestParams();
		params.put("mobile", mobileNumber);
		client.post(this, "http://api.shop.example:8080/shop/user/sendsms?", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							RegisterIsSendMessge fromJson2 = ShopJsonParser
									.fromJson2(StreamToString.bytesToString(responseBody),
											RegisterIsSendMessge.class);
							fromJson2.getData();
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
	 * The password is checked only for length: "12345" shows the input-error toast, while "123456"
	 * goes on to MSG_REGISTER. The client and params built here are replaced in handler5 before
	 * the request is posted.
	 */
	public void succesnext(View v) {
		password = dt_loginpassword.getText().toString();
		client = new AsyncHttpClient();
		params = new RequestParams();
		params.put("mobile", mobileNumber);
		params.put("verifyCode", ed_yanzhenma.getText().toString());
		if (password.length() >= 6) {
			handler5.sendEmptyMessage(MSG_REGISTER);
		} else {
			StreamToString.showToast(Register2Activity.this, "信息输入错误");
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_verifynumber.setText("重新验证");
			tv_verifynumber.setClickable(true);
			canResend = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The label is fixed while the seconds go to a separate view: the first tick, just
			// under 62000 ms, shows 61 - 1 = 60.
			tv_verifynumber.setClickable(false);
			tv_verifynumber.setText("等待验证");
			tv_verifynumberDaojishi.setText(millisUntilFinished / 1000 - 1
					+ "秒");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// No null check is needed here, because initViews always creates the timer.
		countDownTimer.cancel();
	}
}

/*
 * Lets a logged-in user confirm their identity by SMS code before moving on to the next
 * account-edit screen. Tapping the get-code view starts a shared countdown timer and posts the
 * stored mobile number to the send endpoint. Tapping the confirm view runs checkVerifyCode, which
 * posts the mobile number and the entered code to the verify endpoint. On a 200 reply it opens
 * EditUserZhangHao2Activity and closes this one.
 */
package com.shop.ui.account;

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
import com.shop.bean.user.SendInfo;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder2;

import org.apache.http.Header;

public class EditUserZhangHaoActivity extends BaseLeftBackActivity {

	@InjectView(R.id.et_usernumber)
	EditText et_usernumber;
	NiftyDialogBuilder2 dialog;
	@InjectView(R.id.tv_getyanzhenma)
	TextView tv_getyanzhenma;
	@InjectView(R.id.tv_ok1)
	TextView tv_ok1;
	/**
	 * A single timer is created in bindListeners and reused by every tap; onDestroy cancels it.
	 */
	TimeCount count;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_editusernumber;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("修改登入号");

		bindListeners();
	}

	@Override
	protected void initData() {

	}

	private void bindListeners() {

		// Runs 62,000 ms with 1,000 ms ticks; with 61,500 ms left, onTick shows 61 - 1 = "60秒".
		count = new TimeCount(62000, 1000);

		tv_ok1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkVerifyCode();
			}
		});

		tv_getyanzhenma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The timer starts before the request is sent, so the view is locked on the first
				// tick even if sending fails. onFailure is empty, so a failed send shows no
				// message until the timer ends.
				count.start();

				AsyncHttpClient client = new AsyncHttpClient();
				RequestParams params = new RequestParams();
				params.put("mobile",
						LoginManager.getInstance(EditUserZhangHaoActivity.this)
								.getLoginInfo().getUser().getMobile());
				client.post(EditUserZhangHaoActivity.this,
						"http://api.shop.example:8080/shop/user/sendsms?", params,
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, byte[] responseBody) {
								try {
									String jsonStr = StreamToString
											.bytesToString(responseBody);
									RegisterIsSendMessge data = ShopJsonParser
											.fromJson2(jsonStr,
													RegisterIsSendMessge.class);
									// Code 200 shows a fixed "sent" message; any other code shows
									// the server's own msg text.
									Toast.makeText(EditUserZhangHaoActivity.this,
											data.getCode() == 200 ? "验证码已发送至手机请注意查看" : data.getMsg(),
											Toast.LENGTH_SHORT).show();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {

							}
						});
			}
		});

	}

	// 请求验证码是否正确
	final void checkVerifyCode() {
		// The two bounds together accept exactly four characters; "123" or "12345" go to the error
		// dialog instead.
		if (et_usernumber.getText().length() >= 4
				&& et_usernumber.getText().length() <= 4) {
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("mobile",
					LoginManager.getInstance(this).getLoginInfo().getUser()
							.getMobile());
			params.put("verifyCode", et_usernumber.getText().toString());
			client.post(this, "http://api.shop.example:8080/shop/user/verifysms?", params,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String jsonStr = StreamToString
										.bytesToString(responseBody);
								SendInfo data = ShopJsonParser.fromJson2(
										jsonStr, SendInfo.class);
								int code = data.getCode();
								// Codes other than 200 and 201 give the user no feedback.
								switch (code) {
								case 201: // 验证失败
									Toast.makeText(EditUserZhangHaoActivity.this,
											"验证失败", Toast.LENGTH_SHORT).show();

									break;

								case 200: // 验证成功
									Toast.makeText(EditUserZhangHaoActivity.this,
											"验证成功", Toast.LENGTH_SHORT).show();
									navigateTo(EditUserZhangHao2Activity.class);
									// Finishing after navigating removes this screen from the back
									// stack, so Back does not return to code entry.
									finish();
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(EditUserZhangHaoActivity.this,
										"验证失败", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {

						}
					});
		} else {
			// The dialog is kept in a field so the button listener below can cancel it.
			dialog = NiftyDialogBuilder2
					.getInstance(this);
			dialog.withTitle("输入格式错误").withTitleColor("#8B7B8B").withDividerColor("#FFFFFF")
					.withMessage("").withMessageColor("#FFFFFF").withDuration(700)
					.withEffect(Effectstype.Shake).withButton1Text(" ").isCancelableOnTouchOutside(true)
					.setButton1Click(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.cancel();
						}
					}).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating the views of a destroyed activity.
		count.cancel();
		super.onDestroy();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_getyanzhenma.setText("重新验证");
			// Re-enables the view that onTick kept disabled, allowing a new code request.
			tv_getyanzhenma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tv_getyanzhenma.setClickable(false);
			tv_getyanzhenma
					.setText(millisUntilFinished / 1000 - 1 + "秒");
		}
	}

}

/*
 * Second step of setting a pay password: the user re-enters six characters, and tapping finish
 * compares them with the first entry passed in the intent extras under PayWord. On a match,
 * checkPasswordExist asks the server whether a password exists, and either recognised answer posts
 * MSG_SET_PAY_PASS to handler6. handler6 encodes the password with DeviceUtil.encode and uploads
 * it. The handler reuses the httpClient and requestParams that checkPasswordExist created, so the
 * upload can only follow that check. A 200 reply to the upload shows a success toast and closes
 * the screen.
 */
package com.shop.activitys.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.lang.reflect.Field;

public class SetPayPass2WordActivity extends
		BaseLeftBackActivity {

	@InjectView(value = R.id.etPasswor)
	EditText etPassword;
	@InjectView(value = R.id.tv_finish)
	TextView tv_finish;

	protected static final int MSG_SET_PAY_PASS = 0;
	/**
	 * Six single-character boxes that mirror the typed characters; they are filled only by
	 * initPasswordBoxes.
	 */
	TextView[] pwdBoxes = new TextView[6];
	char[] passwordChars;
	/**
	 * Set from the edit text on each finish tap, and read by handler6 when encoding, so the upload
	 * sends the value confirmed by the last tap.
	 */
	String payPassword;
	AsyncHttpClient httpClient;
	RequestParams requestParams;
	Handler handler6 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_PAY_PASS:
				String  psd=DeviceUtil.encode(payPassword);
				// 两次输入一致后上传支付密码
				requestParams.put("userId", LoginManager.getInstance(SetPayPass2WordActivity.this).getLoginInfo().getUser().getId());
				// requestParams already carries userId from the existence check; the line above
				// puts it again, and this line adds the encoded password.
				requestParams.put("passwd", psd);
				httpClient.post(SetPayPass2WordActivity.this,
						"http://203.0.113.1:8080/shop/shop/setPayPasswd?",
						requestParams,
						new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int arg0, Header[] arg1,
									byte[] arg2) {
								try {
									String str = StreamToString.fromBytes(arg2);
									SendInfo parser = ShopJsonParser.parse(
											str, SendInfo.class);
									// Only 200 and 201 are acted on; any other code leaves the
									// screen unchanged, and a parse failure is only printed by the
									// catch.
									switch (parser.getCode()) {
										case 200:
												Toast.makeText(
														SetPayPass2WordActivity.this,
														"支付密码:" +payPassword
																+ ",设置成功", Toast.LENGTH_LONG).show();
												finish();
												break;
										case 201:
												Toast.makeText(
														SetPayPass2WordActivity.this,
														"设置失败", Toast.LENGTH_LONG).show();
												break;

									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

							@Override
							public void onFailure(int arg0, Header[] arg1,
									byte[] arg2, Throwable arg3) {
								Toast.makeText(SetPayPass2WordActivity.this,
										"网络错误", Toast.LENGTH_SHORT).show();
							}
						});
				break;

			}
		}
	};

	@Override
	public int getLayout() {
		return R.layout.setpaypassword2;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("密码修改");
		tv_finish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				payPassword = etPassword.getText().toString();
				// Length is counted in chars, so exactly six characters are needed before
				// comparing; for example "12345" shows the incomplete-password toast.
				if (payPassword.toCharArray().length == 6) {
					Bundle b = getIntent().getExtras();
					if (b != null) {
						String s = b.getString("PayWord");
						// The first entry arrives as the PayWord extra from
						// SetPayPassWordActivity; for example "123456" against "123456" starts the
						// server check, while "123457" shows the mismatch toast.
						if (s.equals(payPassword)) {
							checkPasswordExist();
						} else {
							Toast.makeText(SetPayPass2WordActivity.this,
									"俩次输入的密码不一样！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(SetPayPass2WordActivity.this, "！", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(SetPayPass2WordActivity.this, "请输入完整6位密码！", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * Creates a fresh httpClient and requestParams on each call, posts userId to the existence
	 * endpoint, and turns either recognised reply into MSG_SET_PAY_PASS; nothing happens on a
	 * network failure.
	 */
	protected void checkPasswordExist() {
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("userId", LoginManager.getInstance(SetPayPass2WordActivity.this).getLoginInfo().getUser().getId());
		httpClient.post(SetPayPass2WordActivity.this,
				"http://203.0.113.1:8080/shop/shop/isUserPasswdExist?",
				requestParams,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String str =StreamToString.fromBytes(arg2);
							SendInfo parser = ShopJsonParser.parse(str,
									SendInfo.class);
							// 200 means a password already exists and 201 means none does, but
							// both lead to the same upload.
							switch (parser.getCode()) {
							case 200:
								//密码已经存在
								handler6.sendEmptyMessage(MSG_SET_PAY_PASS);
								break;
							case 201:
								// 密码不存在
								handler6.sendEmptyMessage(MSG_SET_PAY_PASS);
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
					}
				});
	}

	

	/**
	 * Looks up six boxes by id name, makes each one focus the edit text and force the soft
	 * keyboard open, and attaches a watcher that copies the typed characters into the boxes.
	 */
	private void initPasswordBoxes() {
		for (int i = 0; i < pwdBoxes.length; i++) {
			pwdBoxes[i] = (TextView) findViewById(getResourceId("pwdInpu" + (i + 1)));
			pwdBoxes[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					etPassword.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);// 显示输入法
				}
			});
			etPassword.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}

				@Override
				public synchronized void afterTextChanged(Editable s) {
					String password = String.valueOf(s);
					passwordChars = password.toCharArray();
					Log.e("TAG", "..." + passwordChars.length);
					// Fills box j with character j and then blanks the rest; for example, typing
					// "12" sets boxes 0 and 1 to "1" and "2" and clears boxes 2 to 5.
					for (int j = 0; j < passwordChars.length; j++) {
						pwdBoxes[j].setText(String.valueOf(passwordChars[j]));
					}
					if (passwordChars.length < 6) {
						for (int k = passwordChars.length; k < 6; k++) {
							pwdBoxes[k].setText("");
						}
					}
					payPassword = password;
				}

			});
		}

	}

	/**
	 * Reads the static int field of R.id with the given name by reflection; an unknown name leaves
	 * the result at 0 because the exception is swallowed.
	 */
	private int getResourceId(String name) {
		int id = 0;
		try {
			Field field = R.id.class.getField(name);
			id = field.getInt(R.id.class);
		} catch (Exception e) {
		}
		return id;
	}

	@Override
	protected void initData() {
	}

}

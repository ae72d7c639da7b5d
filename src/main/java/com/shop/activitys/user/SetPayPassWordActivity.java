/*
 * First step of setting or changing a pay password. On start it asks the server whether the
 * logged-in user already has one, and handler7 uses the answer to decide what the next button
 * does. With no password, next passes the six typed characters to SetPayPass2WordActivity as
 * PayWord. With one, the link to SetPayMissPassWordActivity is shown, and next sends the encoded
 * entry to inputPayPasswd, opening ReSetPayPassWordActivity on success. postPayPassword reuses the
 * client and params built by checkPasswordExist, so it needs that check to have run first.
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
import com.shop.bean.user.EditPayWord;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.lang.reflect.Field;

public class SetPayPassWordActivity extends BaseLeftBackActivity {

	
	@InjectView(value = R.id.etPassward)
	EditText etPassward;
	@InjectView(value = R.id.tv_next)
	TextView tv_next;
	@InjectView(value = R.id.misspassword)
	TextView misspassword;
	protected static final int MSG_CAN_MODIFY = 0;
	protected static final int MSG_HAS_PASSWORD = 1;
	TextView[] pwdBoxes = new TextView[6];
	char[] passwordChars;
	String payPassword;
	private AsyncHttpClient httpClient;
	private RequestParams requestParams;
	/**
	 * Both cases replace tv_next's click listener; until the existence check answers, this class
	 * sets none, so tapping next does nothing.
	 */
	Handler handler7 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CAN_MODIFY:
				Toast.makeText(SetPayPassWordActivity.this, "可以修改", Toast.LENGTH_SHORT).show();
				misspassword.setVisibility(View.INVISIBLE);
				tv_next.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// payPassword is null until the watcher has seen some input, and a length
						// over six falls through both branches without any response.
						if (payPassword != null) {
							if (payPassword.toCharArray().length == 6) {
								Bundle b = new Bundle();
								b.putString("PayWord", payPassword);
								// The first entry travels only in this bundle; the confirmation
								// screen compares its own input against the PayWord key.
								openActivity(SetPayPass2WordActivity.class, b);
								finish();
							} else if (payPassword.toCharArray().length < 6) {
								Toast.makeText(SetPayPassWordActivity.this,
										"请输入完整密码！", Toast.LENGTH_SHORT).show();
							}
						}

					}
				});
				break;
			case MSG_HAS_PASSWORD:
				Toast.makeText(SetPayPassWordActivity.this, "已有密码", Toast.LENGTH_SHORT).show();
				misspassword.setVisibility(View.VISIBLE);
				initPasswordBoxes();
				tv_next.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (payPassword != null) {
							if (payPassword.toCharArray().length == 6) {
								// Here the entry is sent to inputPayPasswd rather than carried on
								// to the confirmation screen.
								postPayPassword();
							} else if (payPassword.toCharArray().length < 6) {
								Toast.makeText(SetPayPassWordActivity.this,
										"请输入完整密码！", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
				misspassword.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openActivity(SetPayMissPassWordActivity.class);
					}
				});

			}
		}
	};

	@Override
	public int getLayout() {
		return R.layout.setpaypassword;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("密码修改");
		// The check is asynchronous, so initPasswordBoxes runs before any answer arrives and the
		// boxes respond to typing from the start.
		checkPasswordExist();
		initPasswordBoxes();
	}

	private void checkPasswordExist() {
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		// Needs a logged-in user; the userId put here stays in requestParams and is reused by
		// postPayPassword.
		requestParams.put("userId", LoginManager.getInstance(SetPayPassWordActivity.this).getLoginInfo().getUser().getId());
		httpClient.post(SetPayPassWordActivity.this,
				"http://203.0.113.1:8080/shop/shop/isUserPasswdExist?",
				requestParams,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String str = StreamToString.fromBytes(arg2);
							SendInfo parser = ShopJsonParser.parse(str,
									SendInfo.class);
							// 200 means a password exists and 201 means none does; any other code
							// sends no message, which leaves next without a listener.
							switch (parser.getCode()) {
							case 200:
									//密码已经存在
									handler7.sendEmptyMessage(MSG_HAS_PASSWORD);
									break;
							case 201:
									// 密码不存在
									handler7.sendEmptyMessage(MSG_CAN_MODIFY);
									break;
							}
						} catch (Exception e) {
							e.printStackTrace();
							// A reply that fails to parse shows a retry toast instead of moving to
							// either state.
							Toast.makeText(SetPayPassWordActivity.this,
									"数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
						Toast.makeText(SetPayPassWordActivity.this,
								"网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Adds the encoded entry to the params from checkPasswordExist and posts them. On 200 this
	 * screen is replaced by ReSetPayPassWordActivity, on 201 the server's own message is toasted,
	 * and a network failure shows nothing.
	 */
	final void postPayPassword() {
		requestParams.put("userId", LoginManager.getInstance(SetPayPassWordActivity.this).getLoginInfo().getUser().getId());
		requestParams.put("passwd", DeviceUtil.encode(payPassword));
		httpClient.post(SetPayPassWordActivity.this,
				"http://203.0.113.1:8080/shop/shop/inputPayPasswd?",
				requestParams,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String str = StreamToString.fromBytes(arg2);
							EditPayWord entity = ShopJsonParser.parse(str,
									EditPayWord.class);
							switch (entity.getCode()) {
							case 200:
								openActivity(ReSetPayPassWordActivity.class);
								finish();
								break;
							case 201:
								// 显示错误信息
								Toast.makeText(SetPayPassWordActivity.this,
										entity.getMsg(), Toast.LENGTH_SHORT).show();
								break;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
					}
				});
	}

	/**
	 * Resolves pwdInput1 to pwdInput6 by name, lets a tap on any box raise the keyboard for
	 * etPassward, and keeps payPassword in step with the text through a watcher.
	 */
	final void initPasswordBoxes() {
		for (int i = 0; i < pwdBoxes.length; i++) {
			pwdBoxes[i] = (TextView) findViewById(getResourceId("pwdInput"
					+ (i + 1)));
			pwdBoxes[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					etPassward.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(etPassward, InputMethodManager.SHOW_FORCED);// 显示输入法
				}
			});
			etPassward.addTextChangedListener(new TextWatcher() {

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
					// For example, after typing "123", boxes 0 to 2 show 1, 2 and 3, and the
					// second loop blanks boxes 3 to 5.
					for (int j = 0; j < passwordChars.length; j++) {
						pwdBoxes[j].setText(String.valueOf(passwordChars[j]));
					}
					if (passwordChars.length < 6) {
						for (int k = passwordChars.length; k < 6; k++) {
							pwdBoxes[k].setText("");
						}
					}
					// This is the only place payPassword is assigned in this class, so the next
					// button sees whatever was last typed.
					payPassword = password;
				}

			});
		}

	}

	/**
	 * Returns 0 when R.id has no field of that name, since the exception is swallowed.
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

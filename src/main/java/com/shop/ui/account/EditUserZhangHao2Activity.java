/*
 * Lets a logged-in user change their login mobile number: they enter a new number, request an SMS
 * verification code, then confirm in a dialog that posts the number, code and user id to the
 * server. The code button is locked by a countdown that starts when the send request succeeds, and
 * the countdown is cancelled in onDestroy. Both requests read the current user from LoginManager,
 * so a login session must already exist.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.bean.user.EditUserZhangHao;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

/**
 * 修改登入手机
 */
public class EditUserZhangHao2Activity extends BaseLeftBackActivity {
	@InjectView(R.id.new_numbers)
	EditText new_numbers;
	@InjectView(R.id.inputcode)
	EditText inputcode;
	@InjectView(R.id.new_getyanzhenma)
	TextView new_getyanzhenma;
	@InjectView(R.id.new_ok)
	TextView new_ok;

	/**
	 * Shared between the send callback, which starts it, and onDestroy, which cancels it.
	 */
	TimeCount countdown;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_editusernumber2;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// 62000 ms in 1000 ms steps; it is built before the views are wired, so it exists before
		// any click can start it.
		countdown = new TimeCount(62000, 1000);
		super.initViews(savedInstanceState);
		setTitle("修改登入号");
		new_getyanzhenma.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only counts characters, so any input of 11 or more characters passes; the digits
				// themselves are not checked here.
				if (new_numbers.getText().length()>=11) {
					// Rejects a number equal to the mobile stored for the logged-in user, so the
					// request can only target a different number.
					if(new_numbers.getText().toString().equals(LoginManager.getInstance().getLoginInfo().getUser().getMobile())){
						Toast.makeText(EditUserZhangHao2Activity.this, "修改的手机号不能是原来的号码", Toast.LENGTH_SHORT).show();
					}else{
						sendVerifyCode();
					}
				}else{
					StreamToString.showToast(EditUserZhangHao2Activity.this, "请输入手机号");
				}
			}
		});
		new_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message shows the number currently in the field; the submit reads the field
				// again when the first button is pressed.
				final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(EditUserZhangHao2Activity.this);
				dialogBuilder.withTitle("修改提示")
					    .withTitleColor("#515151")
					    .withDividerColor("#515151")
					    .withMessage("确定修改成"+new_numbers.getText().toString()+"这个手机号吗？")
					    .withMessageColor("#515151")
					    .withDuration(700)
					    .withEffect(Effectstype.Shake)
					    .withButton1Text("确定")
					    .withButton2Text("取消")
					    .isCancelableOnTouchOutside(true)
					    .setButton1Click(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Submits first, then closes the dialog; the second button only
								// closes it.
								submitNewMobile();
								dialogBuilder.cancel();
							}
					    })
					    .setButton2Click(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogBuilder.cancel();
							}
						})
					    .show();
			}
		});
	}

	@Override
	protected void initData() {
	}

	/** 修改提交验证保存 **/
	final void submitNewMobile() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("mobile", new_numbers.getText().toString());
		params.put("verifyCode", inputcode.getText().toString());
		params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
		client.post(EditUserZhangHao2Activity.this,
				"http://api.shop.example:8080/shop/shop/saveAndVerifysms?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							EditUserZhangHao user = ShopJsonParser.fromJson2(StreamToString.bytesToString((arg2)), EditUserZhangHao.class);
							// Only code 200 shows success and closes the screen; 201 and any other
							// code show the server's message and keep the screen open.
							switch (user.getCode()) {
							case 200:
								Toast.makeText(EditUserZhangHao2Activity.this,"新手机号码修改成功，下次登入请使用新手机号重新登入",
										Toast.LENGTH_LONG).show();
								finish();
								break;
							case 201:
								Toast.makeText(EditUserZhangHao2Activity.this, user.getMsg(), Toast.LENGTH_SHORT).show();
								break;
							default:
								Toast.makeText(EditUserZhangHao2Activity.this, user.getMsg(), Toast.LENGTH_SHORT).show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
						Toast.makeText(EditUserZhangHao2Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
					}
				});

	}

	/** 发送验证码 **/
	final void sendVerifyCode() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("mobile", new_numbers.getText().toString());
		client.post(EditUserZhangHao2Activity.this,
				"http://api.shop.example:8080/shop/user/sendsms?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							// Started on any HTTP success before the body is parsed, so the button
							// locks even when the server reports a non-200 code.
							countdown.start();
							RegisterIsSendMessge sent = ShopJsonParser.fromJson2(StreamToString.bytesToString((arg2)), RegisterIsSendMessge.class);
							sent.getData();
							// Code 200 shows a fixed sent notice; any other code shows the
							// server's message.
							Toast.makeText(EditUserZhangHao2Activity.this,sent.getCode() == 200 ? "验证码已发送至手机请注意查看" : sent.getMsg(),Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}	
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
					};
				});
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {
			new_getyanzhenma.setText("重新验证");
			new_getyanzhenma.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Skips updates once the activity is destroyed, so no views are touched after
			// teardown.
			if(!isDestroyed()){
				new_getyanzhenma.setClickable(false);
				// Seconds left minus one; for example, 61999 ms left gives 61 - 1 = 60 seconds
				// shown.
				new_getyanzhenma.setText(millisUntilFinished / 1000 - 1 + "秒");
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks and onFinish after teardown; the null check covers a
		// destroy that happens before initViews has created the timer.
		if (countdown != null) {
			countdown.cancel();
		}
		super.onDestroy();
	}

}

/*
 * Screen where the user types a new password twice and submits it to one of two server calls,
 * chosen by the "SetPassWordIsWhat" intent extra. A click on tv_ok compares both fields and
 * submits only when they match. submitPassword creates a new client and params, stored in fields,
 * and saveLoginPassword or submitForgetPassword fills and posts them. Each response is parsed into
 * an object with a code: 200 shows a toast and closes the screen, 201 shows a failure toast, and
 * any other code is ignored.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.bean.user.MissPassWord;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * 重新设置密码activity
 * 
 */
public class EditUserPassWord2Activity extends BaseLeftBackActivity {
	@InjectView(R.id.ed_password1)
	EditText ed_password1;
	@InjectView(R.id.ed_password2)
	EditText ed_password2;
	@InjectView(R.id.tv_ok)
	TextView tv_ok;

	private RequestParams params;

	private AsyncHttpClient client;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_edituserpassword2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("修改密码");
		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String password1 = ed_password1.getText().toString();
				String password2 = ed_password2.getText().toString();
				// Plain string equality with no length rule, so two empty fields also count as a
				// match.
				if (password1.equals(password2)) {
					submitPassword(ed_password2.getText().toString());
				} else {
					StreamToString.showMessage(EditUserPassWord2Activity.this, "两次输入不一致");
				}
			}
		});
	}

	protected void submitPassword(String pwd) {
		// Both objects are rebuilt on every submit, and the two helpers below read these fields,
		// so they must be assigned before either helper runs.
		client = new AsyncHttpClient();
		params = new RequestParams();
		// A missing extra reads as 0 and takes the logged-in branch; EditUserPassWordActivity
		// passes 0 explicitly, and any non-zero value takes the forgotten-password branch.
		int isWhat = getIntent().getIntExtra("SetPassWordIsWhat", 0);
		if (isWhat == 0) {
			saveLoginPassword(pwd);
		} else {
			submitForgetPassword(pwd);
		}

	}

	// 修改登陆密码
	private void saveLoginPassword(String pwd) {
		// The password goes through DeviceUtil.encodePassword in both branches, never as typed.
		params.put("passwd", DeviceUtil.encodePassword(pwd));
		// Requires a logged-in user, because the id is read through the LoginManager login info
		// chain.
		params.put("userId",LoginManager.from(EditUserPassWord2Activity.this).getLoginInfo().getUser().getId());
		client.post(this, "http://203.0.113.10:8080/shop/shop/saveLoginPasswd?" , params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String json = StreamToString.bytesToString(arg2);
							SendInfo info = ShopJsonParser.parse(json,SendInfo.class);
							// Codes other than 200 and 201 fall into default, leaving the screen
							// open with no message.
							switch (info.getCode()) {
							case 200:
								Toast.makeText(EditUserPassWord2Activity.this,"修改密码成功，下次登入时请用新密码登入", Toast.LENGTH_LONG).show();
								finish();
								break;
                            case 201:
								Toast.makeText(EditUserPassWord2Activity.this,"修改密码失败。", Toast.LENGTH_SHORT).show();
								break;
							default:
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// A failed request leaves the screen unchanged and shows no message.
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {

					}
				});
	}

	// 忘记密码修改密码
	private void submitForgetPassword(String pwd) {
		// This branch has no logged-in user, so it identifies the account by the mobile in the
		// "Number" extra and sends device details along with it.
		params.put("mobile", getIntent().getStringExtra("Number"));
		params.put("passwd", DeviceUtil.encodePassword(pwd));
		params.put("uuid", DeviceUtil.getDeviceUuid(this));
		params.put("platforminfo", android.os.Build.MODEL);
		params.put("systeminfo", android.os.Build.VERSION.RELEASE);
		Log.i("main", getIntent().getStringExtra("Number") + "," + DeviceUtil.getDeviceUuid(this) + "," + android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE);
		client.post(this,"http://203.0.113.10:8080/shop/user/forgetpasswd?", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				try {
					String json = StreamToString.bytesToString(arg2);
					MissPassWord word = ShopJsonParser.parse(json,MissPassWord.class);
					switch (word.getCode()) {
					case 200:
						Toast.makeText(EditUserPassWord2Activity.this,"修改密码成功",Toast.LENGTH_LONG).show();
						finish();
						break;
					case 201:
						Toast.makeText(EditUserPassWord2Activity.this,"修改密码失败",Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,Throwable arg3) {

			}
		});
	}

}

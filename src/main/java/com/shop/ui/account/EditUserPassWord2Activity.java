/*
 * Collects a new password twice and, when the two entries match, sends it to the server in one of
 * two modes chosen by the launching intent. Mode 0, or no extra at all, saves it as the logged-in
 * user's login password, keyed by user id. Any other mode resets a forgotten password for the
 * mobile number passed in the intent, along with device details. Both paths encode the password
 * first and parse the reply into a bean; on code 200 they show a success toast and close the
 * screen.
 */
package com.shop.ui.account;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.MissPassWord;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * 输入新密码
 */
public class EditUserPassWord2Activity extends BaseLeftBackActivity {
	@InjectView(R.id.ed_password1)
	EditText ed_password1;
	@InjectView(R.id.ed_password2)
	EditText ed_password2;
	@InjectView(R.id.tv_ok)
	TextView tv_ok;
	/**
	 * Shared between submitPassword and the two save methods. submitPassword creates a fresh
	 * instance each time, so those methods must only be reached through it or they would write to
	 * a stale or null object.
	 */
	private RequestParams params;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_edituserpassword2;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("修改密码");
		tv_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Matching is exact string equality, so any difference in case or spaces counts as
				// a mismatch and only shows a toast.
				if (ed_password1.getText().toString()
						.equals(ed_password2.getText().toString())) {
					submitPassword(ed_password2.getText().toString());
				}else{
					StreamToString.showToast(EditUserPassWord2Activity.this, "两次输入不一致");;
				}
			}
		});
	}

	/** 修改密码 **/
	protected void submitPassword(String str) {
		params = new RequestParams();
		// getIntExtra returns the default 0 when the extra is absent, so a launch without it takes
		// the login-password path.
		if (getIntent().getIntExtra("SetPassWordIsWhat", 0) == 0) {
			saveLoginPassword(str);
		} else {
			submitForgotPassword(str);
		}
	}

	/** 保存登入密码 **/
	private void saveLoginPassword(String str) {
		params.put("passwd", DeviceUtil.encodePassword(str));
		// Requires a logged-in user, since the id comes from the stored login info.
		params.put("userId", LoginManager.getInstance(EditUserPassWord2Activity.this).getLoginInfo().getUser().getId());
		RestClient.post("http://api.shop.example:8080/shop/shop/saveLoginPasswd?",params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							SendInfo user = ShopJsonParser .fromJson2(StreamToString.bytesToString((arg2)), SendInfo.class);
							// A 201 reply shows a failure toast and keeps the screen open for
							// another try; other codes give no feedback.
							switch (user.getCode()) {
							case 200:
								Toast.makeText(EditUserPassWord2Activity.this,"修改密码成功，下次登入时请用新密码登入",Toast.LENGTH_LONG).show();
								finish();
								break;
							case 201:
								Toast.makeText(EditUserPassWord2Activity.this,"修改密码失败。",Toast.LENGTH_SHORT).show();
								break;
							default:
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

	/** 忘记密码，修改密码 **/
	private void submitForgotPassword(String str) {
		// Takes the number from the intent extra rather than from the login info, so this path
		// does not need a logged-in user.
		params.put("mobile", getIntent().getStringExtra("Number"));
		params.put("passwd", DeviceUtil.encodePassword(str));
		params.put("uuid", DeviceUtil.getUuid(EditUserPassWord2Activity.this));
		params.put("platforminfo", Build.MODEL);
		params.put("systeminfo", Build.VERSION.RELEASE);
		Log.i("main", getIntent().getStringExtra("Number") + ","+ DeviceUtil.getUuid(EditUserPassWord2Activity.this) + ","+ Build.MODEL + "," + Build.VERSION.RELEASE);
		RestClient.post("http://api.shop.example:8080/shop/user/forgetpasswd?",params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							MissPassWord user = ShopJsonParser .fromJson2(StreamToString.bytesToString((arg2)), MissPassWord.class);
							switch (user.getCode()) {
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
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
					}
				});
	}

	@Override
	protected void initData() {
	}
}

/*
 * First step of a password change: the user enters the current password, the server checks it, and
 * on success the new-password screen opens. A click on tv_pass submits only when at least six
 * characters were typed. submitPassword posts the encoded text with the logged-in user's id.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 输入原密码activity
 * 
 */
public class EditUserPassWordActivity extends BaseLeftBackActivity {

	@InjectView(R.id.tv_pass)
	TextView tv_pass;
	@InjectView(R.id.mypasswords)
	EditText mypasswords;

	private RequestParams params;
	private AsyncHttpClient client;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_edituserpassword;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("修改密码");
		tv_pass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The length is counted in chars, so five characters show "密码错误" without any
				// request being made.
				if (mypasswords.getText().toString().length() >= 6) {
					submitPassword();
				} else {
					StreamToString.showMessage(EditUserPassWordActivity.this, "密码错误");
				}
			}
		});
	}

	final void submitPassword() {
		client = new AsyncHttpClient();
		params = new RequestParams();
		params.put("passwd",DeviceUtil.encodePassword(mypasswords.getText().toString()));
		params.put("userId", LoginManager.from(EditUserPassWordActivity.this).getLoginInfo().getUser().getId());
		client.post(this, "http://203.0.113.10:8080/shop/shop/inputLoginPasswd?", params,new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String json = StreamToString.bytesToString(arg2);
							SendInfo info = ShopJsonParser.parse(json,SendInfo.class);
							// On 201 the server's own msg is shown; any other code does nothing.
							switch (info.getCode()) {
							case 200:
								Bundle bundle = new Bundle();
								// A value of 0 selects the logged-in branch of
								// EditUserPassWord2Activity, which then posts with this same user
								// id.
								bundle.putInt("SetPassWordIsWhat", 0);
								openActivity(EditUserPassWord2Activity.class,bundle);
								// This step finishes after the next screen opens, so pressing back
								// from the new-password screen does not return here.
								finish();
								break;
							case 201:
								StreamToString.showMessage(EditUserPassWordActivity.this,info.getMsg());
								break;
							default:
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// A network failure is silent, and the user can tap again.
					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,Throwable arg3) {

					}
				});
	}

}

/*
 * Checks the user's current login password before letting them set a new one. A tap on the button
 * sends the encoded entry and the logged-in user's id to the server. A 200 reply opens
 * EditUserPassWord2Activity in its change-password mode and closes this screen, while a 201 reply
 * shows the server's message.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * 登录密码修改
 */
public class EditUserPassWordActivity extends BaseLeftBackActivity {
	@InjectView(R.id.mypasswords)
	EditText mypasswords;
	@InjectView(R.id.tv_pass)
	TextView tv_pass;
	
	/**
	 * Rebuilt on every submit so keys from an earlier tap are not carried over.
	 */
	private RequestParams params;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_edituserpassword;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("修改密码");
		tv_pass.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entries shorter than six characters are rejected locally without a request; a
				// five-character entry, for example, only shows the error toast.
				if(mypasswords.getText().toString().length()>=6){
					submitPassword();
				}else{
					StreamToString.showToast(EditUserPassWordActivity.this, "密码错误");
				}
			}
		});
	}


	/** 原密码验证 **/
	final void submitPassword() {
		params = new RequestParams();
		params.put("passwd", DeviceUtil.encodePassword(mypasswords.getText().toString()));
		params.put("userId", LoginManager.getInstance(EditUserPassWordActivity.this)
				.getLoginInfo().getUser().getId());
		RestClient.post("http://api.shop.example:8080/shop/shop/inputLoginPasswd?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							SendInfo user = ShopJsonParser.fromJson2(StreamToString.bytesToString((arg2)),SendInfo.class);
							switch (user.getCode()) {
							case 200:
								Bundle zhuangtai = new Bundle();
								// 0 selects the save-login-password path in
								// EditUserPassWord2Activity.submitPassword; any other value there
								// selects the forgot-password path.
								zhuangtai.putInt("SetPassWordIsWhat", 0);
								navigateTo(EditUserPassWord2Activity.class, zhuangtai);
								finish();
								break;
							case 201:
								StreamToString.showToast(EditUserPassWordActivity.this, user.getMsg());
								break;
							// Other codes, and replies that fail to parse, leave the user on this
							// screen with no message.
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

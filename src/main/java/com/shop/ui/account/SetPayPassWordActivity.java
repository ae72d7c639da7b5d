/*
 * Screen for entering a six-character pay password. On start it asks the server whether the
 * logged-in user already has one. The reply goes through handler3 and decides whether tv_next
 * moves on to a second entry screen or submits the password. The typed text lives in the
 * etPassward field and is shown one character per box in digitViews.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.DeviceUtil;

public class SetPayPassWordActivity extends BaseLeftBackActivity {

	@InjectView(R.id.etPassward)
	EditText etPassward;
	@InjectView(R.id.tv_next)
	TextView tv_next;
	@InjectView(R.id.misspassword)
	TextView misspassword;
	
	/**
	 * Current text of etPassward; it stays null until the first edit. The click handlers compare
	 * its length with 6.
	 */
	String password;
	char[] passwordChars;
	
	private RequestParams params;
	private AsyncHttpClient client;

	@Override
	public int getLayout() {
		return R.layout.setpaypassword;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("密码修改");
		loadPasswordStatus();
		bindDigitViews();
	}
	
	protected static final int MSG_NO_PASSWORD = 0;
	protected static final int MSG_PASSWORD_EXISTS = 1;
	
	// Reacts to the result of the "password exists" check
	Handler handler3 = new SetPayPassWordActivity$2(this);

	private void loadPasswordStatus() {
		client = new AsyncHttpClient();
		params = new RequestParams();
		// The user id is read from the stored login, so this screen expects a logged-in user.
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		client.post(this, "http://api.shop.example:8080/shop/shop/isUserPasswdExist?", params,
				new SetPayPassWordActivity$1(this));
	}

	/**
	 * Reuses the client and params that loadPasswordStatus created, so that method must have run
	 * first. The password goes through DeviceUtil.encodePassword before it is sent.
	 */
	final void submitPassword() {
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		params.put("passwd",DeviceUtil.encodePassword(password));
		client.post(this, "http://api.shop.example:8080/shop/shop/inputPayPasswd?", params,new SetPayPassWordActivity$3(this));
	}

	/**
	 * Six boxes, matching the six-character length that the click handlers require.
	 */
	TextView digitViews[] = new TextView[6];

	final void bindDigitViews() {
		for (int i = 0; i < digitViews.length; i++) {
			// Ids are looked up by the names pwdInput1 to pwdInput6; the index is shifted by one,
			// so i = 0 gives pwdInput1.
			digitViews[i] = (TextView) findViewById(getResourceId("pwdInput" + (i + 1)));
			digitViews[i].setOnClickListener(new SetPayPassWordActivity$4(this));
			etPassward.addTextChangedListener(new SetPayPassWordActivity$5(this));
		}
	}

	// Resolves a view id from its resource name, 0 if not found
	private int getResourceId(String name) {
		int id = 0;
		try {
			// Reads the static int field of R.id with that name by reflection; any failure leaves
			// id unchanged.
			id = R.id.class.getField(name).getInt(R.id.class);
		} catch (Exception e) {
		}
		return id;
	}

}

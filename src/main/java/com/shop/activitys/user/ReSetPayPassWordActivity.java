/*
 * First step of resetting the pay password: one EditText receives the digits, and six TextViews
 * with ids pwdInput1 to pwdInput6 display them one per box. initView sets the title, fills
 * pwdInputViews, hides the misspassword label and wires the next button. The listeners
 * ReSetPayPassWordActivity$2 and $3 then keep focus on the EditText and keep passwordChars and
 * password in step with the typed text.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;

public class ReSetPayPassWordActivity extends BaseActivity {

	private AsyncHttpClient httpClient;
	private RequestParams requestParams;
	@InjectView(R.id.etPassward)
	EditText etPassward;

	@InjectView(R.id.tv_next)
	TextView tv_next;
	@InjectView(R.id.misspassword)
	TextView misspassword;
	protected static final int modeFirst = 0;
	protected static final int modeSecond = 1;
	char[] passwordChars;
	/**
	 * Six boxes; the listeners index them 0 to 5.
	 */
	TextView[] pwdInputViews = new TextView[6];
	String password;

	@Override
	public int getLayout() {

		return R.layout.setpaypassword;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setTitle("重新设置密码");
		initPwdInputs();
		misspassword.setVisibility(View.INVISIBLE);
		tv_next.setOnClickListener(new ReSetPayPassWordActivity$1(this));

	}

	private void initPwdInputs() {
		for (int i = 0; i < pwdInputViews.length; i++) {

			// Ids are looked up by name, so pwdInput1 maps to index 0 and pwdInput6 to index 5.
			pwdInputViews[i] = (TextView) findViewById(findIdByName("pwdInput" + (i + 1)));
			pwdInputViews[i].setOnClickListener(new ReSetPayPassWordActivity$2(this));

			etPassward.addTextChangedListener(new ReSetPayPassWordActivity$3(this));

		}

	}

	// Resolves a view id from its resource name; 0 when no such id exists
	private int findIdByName(String name) {
		int id = 0;
		try {
			// getField reads the public static int of R.id by reflection, and the argument to
			// getInt is ignored for a static field.
			id = R.id.class.getField(name).getInt(R.id.class);
		}
		catch (Exception e) {

		}
		return id;
	}

	@Override
	protected void initData() {


	}

}

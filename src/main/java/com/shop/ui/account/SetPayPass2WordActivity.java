/*
 * Second pay-password screen, where the user enters six digits again. The digits go into one edit
 * text that is mirrored into six boxes. On finish, the entry is compared with the PayWord extra;
 * checkPasswordExists then posts the user id, and its reply sends MSG_SUBMIT to handler2, which
 * posts the encoded password. The helper classes share the activity's password, requestParams and
 * httpClient fields.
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

import java.lang.reflect.Field;

/**
 * 设置密码
 * 
 */
public class SetPayPass2WordActivity extends BaseLeftBackActivity{
	protected static final int MSG_SUBMIT = 0;
	@InjectView(R.id.etPasswor)
	EditText etPassword;
	@InjectView(R.id.tv_finish)
	TextView tv_finish;
	String password;
	char[] passwordChars;
	/**
	 * Filled by initPwdBoxes from the views pwdInput1 to pwdInput6, in that order.
	 */
	TextView[] pwdViews = new TextView[6];
	AsyncHttpClient httpClient;
	

	
		@Override
		public int getLayout() {
		return R.layout.setpaypassword2;
	}


		@Override
		protected void initViews(Bundle savedInstanceState) {
			super.initViews(savedInstanceState);
			setTitle("密码修改");

			initPwdBoxes();
			tv_finish.setOnClickListener(new SetPayPass2WordActivity$1(this));
		}

		@Override
		protected void initData() {

		}

		/**
		 * Builds a fresh client and params on each call. They stay in the activity fields because
		 * handler2 reuses them for the submit post.
		 */
		protected void checkPasswordExists() {
			httpClient = new AsyncHttpClient();
			requestParams = new RequestParams();
			requestParams.put("userId", LoginManager
					.getInstance(this).getLoginInfo().getUser().getId());
			httpClient.post(this,
					"http://api.mall.example:8080/shop/shop/isUserPasswdExist?",
					requestParams, new SetPayPass2WordActivity$2(this));
		}
		RequestParams requestParams;
		/**
		 * Created with the activity, so it posts to the looper of the thread that built the
		 * activity.
		 */
		Handler handler2=new SetPayPass2WordActivity$3(this);

		// 设置密码输入框
		private void initPwdBoxes() {
			for (int i = 0; i < pwdViews.length; i++) {
				pwdViews[i] = (TextView) findViewById(getIdByName("pwdInput" + (i + 1)));
				pwdViews[i].setOnClickListener(new SetPayPass2WordActivity$4(this));


				// This runs inside the loop, so the edit text gets six watchers, each doing the
				// same update.
				etPassword.addTextChangedListener(new SetPayPass2WordActivity$5(this));
			}
		}

		/**
		 * Reads the R.id constant with the given field name by reflection. If there is no such
		 * field, or the read fails, it returns 0.
		 */
		private int getIdByName(String name) {
			int id = 0;
			try {
				Field field = R.id.class.getField(name);
				id = field.getInt(R.id.class);
			} catch (Exception e) {
			}
			return id;
		}
		
}

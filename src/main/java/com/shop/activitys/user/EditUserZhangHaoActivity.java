/*
 * Screen where the logged-in user confirms an SMS code before moving on to
 * EditUserZhangHao2Activity. One view requests the code and starts a 62-second TimeCount that
 * blocks re-requesting. Another runs verifyCode, which checks the typed length and either posts
 * the code with the user's mobile number or shows a shaking error dialog. Network replies are
 * handled by the numbered listener classes.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.manager.LoginManager;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder2;

public class EditUserZhangHaoActivity extends BaseLeftBackActivity {
	@InjectView(R.id.et_usernumber)
	EditText et_usernumber;
	@InjectView(R.id.tv_getyanzhenma)
	TextView tv_getyanzhenma;
	@InjectView(R.id.tv_ok1)
	TextView tv_ok1;
	/**
	 * Set only when the format dialog is shown; EditUserZhangHaoActivity$3 cancels it through this
	 * field.
	 */
	NiftyDialogBuilder2 dialog;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_editusernumber;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("修改登入号");
		setUpListeners();
	}

	@Override
	protected void initData() {
	}

	private void setUpListeners() {
		// One timer is created here and reused by every tap on the request view.
		TimeCount tc = new TimeCount(62000, 1000);
		tv_ok1.setOnClickListener(new EditUserZhangHaoActivity$1(this));

		tv_getyanzhenma.setOnClickListener(new EditUserZhangHaoActivity$2(this, tc));

	}

	/**
	 * Runs on each tap of tv_ok1. It reads the code from et_usernumber and the mobile number from
	 * LoginManager's login info. For example, "12345" fails the upper bound and opens the dialog.
	 */
	final void verifyCode() {
		// the verification code must be exactly 4 characters long
		if ((et_usernumber.getText().length() >= 4)
				&& (et_usernumber.getText().length() <= 4)) {
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("mobile", LoginManager.getInstance(this).getLoginInfo().getUser().getMobile());
			params.put("verifyCode", et_usernumber.getText().toString());
			client.post(this, "http://203.0.113.1:8080/shop/user/verifysms?", params,
					new EditUserZhangHaoActivity$4(this));

		} else {

			dialog = NiftyDialogBuilder2.getInstance(this);

			dialog.withTitle("输入格式错误")
					.withTitleColor("#8B7B8B")
					.withDividerColor("#FFFFFF")
					.withMessage("")
					.withMessageColor("#FFFFFF")
					.withDuration(700)
					.withEffect(Effectstype.Shake)
					.withButtonText(" ")
					.setCancelableOnTouchOutside(true)
					.setButtonClick(new EditUserZhangHaoActivity$3(this)).show();

		}
	}

	class TimeCount extends CountDownTimer {// 重写 CountDownTimer
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() { // 计时完毕时触发
			// Re-enables the request view once the full duration has elapsed.
			tv_getyanzhenma.setText("重新验证");
			tv_getyanzhenma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			tv_getyanzhenma.setClickable(false);
			tv_getyanzhenma.setText((millisUntilFinished / 1000 - 1) + "秒");
		}
	}
}

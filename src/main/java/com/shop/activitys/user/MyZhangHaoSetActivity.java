/*
 * Account settings screen that sets its title, passes itself to AgentApp.addActivity and routes
 * taps on five rows through one click handler. Four rows open other screens: account editing,
 * password change, address management and payment settings. The logout row calls LoginManager
 * logout, closes this screen and then opens the login screen.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.address.AddressManagementActivity;
import com.shop.activitys.login.LoginActivity;
import com.shop.manager.LoginManager;
import com.shop.utils.AgentApp;

public class MyZhangHaoSetActivity extends BaseLeftBackActivity implements
		View.OnClickListener {
	// 编辑账号
	@InjectView(R.id.zhanghaoset_editzhanghao)
	LinearLayout zhanghaoset_editzhanghao;
	// 修改密码
	@InjectView(R.id.zhanghaoset_userpassword)
	LinearLayout zhanghaoset_userpassword;
	// 收货地址
	@InjectView(R.id.zhanghaoset_shouhuo)
	LinearLayout zhanghaoset_shouhuo;
	// 退出登录
	@InjectView(R.id.zhanghaoset_qujian)
	LinearLayout zhanghaoset_qujian;
	// 支付设置
	@InjectView(R.id.zhanghaoset_zhifuset)
	LinearLayout zhanghaoset_zhifuset;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("账号设置");
		AgentApp.getInstance().addActivity(this);
		// Needs the injected row fields to be bound already, since a field still null here would
		// throw on setOnClickListener.
		bindClickListeners();
	}

	private void bindClickListeners() {
		zhanghaoset_editzhanghao.setOnClickListener(this);
		zhanghaoset_userpassword.setOnClickListener(this);
		zhanghaoset_shouhuo.setOnClickListener(this);
		zhanghaoset_qujian.setOnClickListener(this);
		zhanghaoset_zhifuset.setOnClickListener(this);
	}

	/**
	 * Nothing to load, because the screen shows only fixed rows.
	 */
	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhanghaoset_qujian:
			// Logout runs before this screen closes and the login screen opens, so the login
			// screen starts after the sign-out call.
			LoginManager.getInstance(this).logout();
			finish();
			openActivity(LoginActivity.class);
			break;
		case R.id.zhanghaoset_editzhanghao:
			openActivity(EditUserZhangHaoActivity.class);
			break;
		case R.id.zhanghaoset_userpassword:
			openActivity(EditUserPassWordActivity.class);
			break;
		case R.id.zhanghaoset_shouhuo:
			openActivity(AddressManagementActivity.class);
			break;
		case R.id.zhanghaoset_zhifuset:
			openActivity(SetPayHomePageActivity.class);
			break;

		// Any other id is ignored, because this class registers the listener only on the five rows
		// above.
		default:
			break;
		}
	}

}

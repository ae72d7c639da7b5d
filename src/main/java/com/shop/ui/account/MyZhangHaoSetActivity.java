/*
 * Account settings screen whose five rows share this activity as their click listener, so onClick
 * chooses where to go by the tapped view's id. Four rows open other screens. The remaining row
 * clears the stored login info, closes this activity and opens the login screen. The rows are
 * bound through the annotated fields and get their listeners in initViews.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.address.AddressManagementActivity;
import com.shop.ui.login.LoginActivity;
import com.shop.utils.AgentApp;

public class MyZhangHaoSetActivity extends BaseLeftBackActivity implements
		View.OnClickListener {
	@InjectView(R.id.zhanghaoset_editzhanghao)
	LinearLayout zhanghaoset_editzhanghao;
	@InjectView(R.id.zhanghaoset_userpassword)
	LinearLayout zhanghaoset_userpassword;

	@InjectView(R.id.zhanghaoset_shouhuo)
	LinearLayout zhanghaoset_shouhuo;
	@InjectView(R.id.zhanghaoset_qujian)
	LinearLayout zhanghaoset_qujian;
	@InjectView(R.id.zhanghaoset_zhifuset)
	LinearLayout zhanghaoset_zhifuset;

	@Override
	public int getLayout() {
		return R.layout.zhanghaoset_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("账号设置");
		AgentApp.getInstance().addActivity(this);
		initListeners();
	}

	private void initListeners() {
		zhanghaoset_editzhanghao.setOnClickListener(this);
		zhanghaoset_userpassword.setOnClickListener(this);
		zhanghaoset_shouhuo.setOnClickListener(this);
		zhanghaoset_qujian.setOnClickListener(this);
		zhanghaoset_zhifuset.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// One listener serves all five rows, so the view id alone selects the action; an id not
		// listed falls to default and does nothing.
		switch (v.getId()) {
		case R.id.zhanghaoset_editzhanghao:
			navigateTo(EditUserZhangHaoActivity.class);
			break;
		case R.id.zhanghaoset_userpassword:
			navigateTo(EditUserPassWordActivity.class);
			break;
		case R.id.zhanghaoset_shouhuo:
			navigateTo(AddressManagementActivity.class);
			break;
		case R.id.zhanghaoset_zhifuset:
			navigateTo(SetPayHomePageActivity.class);
			break;
		case R.id.zhanghaoset_qujian:
			// Login info is cleared before the login screen opens, and finish() removes this
			// activity so backing out of login does not return here.
			LoginManager.getInstance(this).clearLoginInfo();
			finish();
			navigateTo(LoginActivity.class);
			break;
		default:
			break;
		}
	}
}

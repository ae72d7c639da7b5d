/*
 * Pay settings menu. initView makes this activity the click listener of three rows, and onClick
 * routes by view id. Only the pay password row opens a screen, SetPayPassWordActivity; clicks on
 * the other two rows match no case and do nothing.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;

public class SetPayHomePageActivity extends BaseLeftBackActivity implements View.OnClickListener
{

	@InjectView(R.id.zhanghaoset_paypassword)
	LinearLayout zhanghaoset_paypassword;

	@InjectView(R.id.zhanghaoset_paybao)
	LinearLayout zhanghaoset_paybao;
	@InjectView(R.id.zhanghaoset_paysafe)
	LinearLayout zhanghaoset_paysafe;

	@Override
	public int getLayout()
	{
		return R.layout.seterpay_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		// Base setup runs before the title and the row listeners are applied.
		super.initView(savedInstanceState);
		setTitle("支付设置");
		bindClickListeners();
	}

	private void bindClickListeners()
	{
		zhanghaoset_paypassword.setOnClickListener(this);
		zhanghaoset_paybao.setOnClickListener(this);
		zhanghaoset_paysafe.setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.zhanghaoset_paypassword:
			openActivity(SetPayPassWordActivity.class);
			break;
		}
	}
}

/*
 * Shows the balance passed in the double extra "yu", which is 0 when missing. The text is "￥ "
 * plus Java's double text, e.g. 12.5 gives "￥ 12.5" and 10 gives "￥ 10.0". Three links open the
 * top-up, details and points screens through navigateTo.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;

/**
 * 我的余额: the balance handed over as "yu", and the ways to top it up, read its details or turn it
 * into points.
 */
public class MyYuEActivity extends BaseLeftBackActivity implements View.OnClickListener {

	@Override
	public int getLayout() {
		return R.layout.myyue_home_activity;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("我的余额");
		((TextView) findViewById(R.id.tv_myyue_amount)).setText("￥ " + getIntent().getDoubleExtra("yu", 0));
		findViewById(R.id.tv_myyue_chongzhi).setOnClickListener(this);
		findViewById(R.id.tv_myyue_details).setOnClickListener(this);
		findViewById(R.id.tv_myyue_for_integral).setOnClickListener(this);
	}

	/**
	 * Empty because nothing is loaded here; the amount comes only from the intent.
	 */
	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_myyue_chongzhi:
			navigateTo(ChongZhiActivity.class);
			break;
		case R.id.tv_myyue_details:
			navigateTo(MyYueDetailsActivity.class);
			break;
		case R.id.tv_myyue_for_integral:
			navigateTo(MyYuEforIntegralActivity.class);
			break;
		}
	}
}

/*
 * Shows one points or balance record passed in the launch intent's extras. The isJumpType extra
 * decides how the amount and remaining values are read. A value of 0 reads ints for a points
 * record, and any other value reads doubles and relabels the screen for a balance entry.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;

/**
 * 我的积分详细信息
 */
public class MyIntegralDetailActivity extends BaseLeftBackActivity {

	@InjectView(R.id.tv_getjifen)
	TextView tv_getjifen;//积分得的
	@InjectView(R.id.tv_outin)
	TextView tv_outin;//收入或支出
	@InjectView(R.id.tv_deta)
	TextView tv_deta;
	@InjectView(R.id.tv_rest)
	TextView tv_rest;
	@InjectView(R.id.tv_jumptype)
	TextView tv_jumptype;
	@Override
	public int getLayout() {
		return R.layout.item_myjifen_detail;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// A missing isJumpType defaults to 0, the points layout. MyYueDetailsActivity puts 1 with
		// double values, so the getter types here must match the putters there.
		int intExtra = getIntent().getIntExtra("isJumpType", 0);
		if (intExtra == 0) {
			setTitle("积分详细");
			tv_rest.setText(extras.getInt("rest")+"");
			tv_getjifen.setText(extras.getInt("jifen")+"");
		}else {
			setTitle("余额收支明细");
			tv_jumptype.setText("入账金额:");
			tv_getjifen.setText(extras.getDouble("jifen")+"");
			tv_rest.setText(extras.getDouble("rest")+"");
		}
		tv_deta.setText(extras.getString("ct"));
		int outIn = extras.getInt("outIn");
		// Only 0 and 1 set a label; any other outIn leaves tv_outin with its layout text.
		switch (outIn) {
		case 0:
			tv_outin.setText("支出");
			break;
		case 1:
			tv_outin.setText("收入");
			break;
		default:
			break;
		}
	}
	@Override
	protected void initData() {
	}
}

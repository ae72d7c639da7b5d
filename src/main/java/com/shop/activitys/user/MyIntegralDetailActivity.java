/*
 * Shows a single ledger entry sent in through the launching intent's extras, either as a points
 * entry or as a balance entry, and the isJumpType flag decides whether the amounts are read as
 * ints or as doubles.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;

//积分详细
public class MyIntegralDetailActivity extends BaseLeftBackActivity {
	@InjectView(R.id.tv_getjifen)
	TextView tv_getjifen;//积分
	@InjectView(R.id.tv_outin)
	TextView tv_outin;//收入支出
	@InjectView(R.id.tv_deta)
	TextView tv_deta;//详细
	@InjectView(R.id.tv_rest)
	TextView tv_rest;//结余
	@InjectView(R.id.tv_jumptype)
	TextView tv_jumptype;//入账金额标题
	@Override
	public int getLayout() {
		return R.layout.item_myjifen_detail;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Callers must supply extras, because every value below is read from this bundle.
		Bundle bundle = getIntent().getExtras();
		// isJumpType defaults to 0, so a caller that omits it gets the points titles and int
		// extras, while MyYueDetailsActivity$2$1 sends 1 with doubles, so a rest of 12.5 shows as
		// 12.5.
		if (getIntent().getIntExtra("isJumpType", 0) == 0) {
			setTitle("积分详细");
			tv_rest.setText(bundle.getInt("rest") + "");
			tv_getjifen.setText(bundle.getInt("jifen") + "");
		}else{
			setTitle("余额收支明细");
			tv_jumptype.setText("入账金额:");
			tv_getjifen.setText(bundle.getDouble("jifen") + "");
			tv_rest.setText(bundle.getDouble("rest") + "");
		}
		// ct is shown as sent, and a missing key leaves the field empty.
		tv_deta.setText(bundle.getString("ct"));
		// Only 0 and 1 set tv_outin, and any other value keeps the text from the layout.
		switch (bundle.getInt("outIn")) {
		case 0:
			tv_outin.setText("支出");
			break;
		case 1:
			tv_outin.setText("收入");
			break;
		}
	}

	@Override
	protected void initData() {
	}

}

/*
 * Shows the payment settings menu, with three rows that all use this activity's onClick. Only the
 * zhanghaoset_paypassword row leads anywhere, opening SetPayPassWordActivity. Taps on
 * zhanghaoset_paybao and zhanghaoset_paysafe reach the default branch and do nothing.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;

public class SetPayHomePageActivity extends BaseLeftBackActivity implements View.OnClickListener {
    @InjectView(R.id.zhanghaoset_paypassword)
    LinearLayout zhanghaoset_paypassword;
    @InjectView(R.id.zhanghaoset_paybao)
    LinearLayout zhanghaoset_paybao;
    @InjectView(R.id.zhanghaoset_paysafe)
    LinearLayout zhanghaoset_paysafe;
    
    @Override
    public int getLayout() {
        return R.layout.seterpay_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("支付设置");
        // Listeners are attached after super.initViews and depend on the injected rows being
        // non-null.
        initListeners();
    }

    private void initListeners() {
    	zhanghaoset_paypassword.setOnClickListener(this);
    	zhanghaoset_paybao.setOnClickListener(this);
    	zhanghaoset_paysafe.setOnClickListener(this);
    }
    
    @Override
    protected void initData() {
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.zhanghaoset_paypassword:
			navigateTo(SetPayPassWordActivity.class);
			break;
		default:
			break;
		}
	}
}

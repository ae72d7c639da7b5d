/*
 * Confirms a finished payment using intent extras for the recipient name, phone, address and paid
 * amount. A caller must set these extras under the EXTRA_ keys. The soft keyboard is hidden on
 * entry. Both the go-home view and the top bar icon close the screen through back().
 */
package com.shop.activitys.cart;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;
import com.shop.utils.SoftInputUtil;

public class PaySucessActivity extends BaseActivity {
	@InjectView(R.id.tv_paysucess_recipienter) TextView txtReci;
	@InjectView(R.id.txt_phone) TextView txtPhone;
	@InjectView(R.id.tv_paysucess_address) TextView txtAddress;
	@InjectView(R.id.txt_rePay) TextView txtPay;
	@InjectView(R.id.tv_topbar_title) TextView txtTitle;
	public static final String EXTRA_NAME = "NAME";
	public static final String EXTRA_PHONE = "PHONE";
	public static final String EXTRA_ADDRESS = "ADDRESS";
	public static final String EXTRA_PAY= "PAY";

	@Override
	public int getLayout() {
		return R.layout.paysucess_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		SoftInputUtil.hideSoftInput(this);
		txtTitle.setText("支付成功");
		// getStringExtra returns null for a missing extra, so the prefix would be followed by the
		// text "null", and the amount line behaves the same way.
		txtReci.setText("收件人:"+getIntent().getStringExtra(EXTRA_NAME));
		txtPhone.setText(getIntent().getStringExtra(EXTRA_PHONE));
		txtAddress.setText(getIntent().getStringExtra(EXTRA_ADDRESS));
		txtPay.setText("￥"+getIntent().getStringExtra(EXTRA_PAY));
	}

	@Override
	protected void initData() {

	}
	@OnClick({R.id.tv_paysucess_gohome, R.id.ib_topbar_icon})
	void back() {
		finish();
	}

}

/*
 * Edit-address screen that fills the address form from the launching intent's extras and sends the
 * edited values back to the server. initView sets the title, prefills the fields and wires the
 * back button; initData wires the save button, whose listener validates the fields and then calls
 * saveAddress. The response handler then decides from the returned code whether to close the
 * screen. Every view field is set by the injector, so none of these methods may run before
 * injection.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.manager.LoginManager;

/**
 * 编辑收货地址
 */
public class AddShouHuoAddress2Activity extends BaseActivity {

	/** 返回按钮 */
	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;
	/** 标题 */
	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;
	/** 保存 */
	@InjectView(R.id.tv_save)
	TextView tv_save;
	/** 收货人姓名 */
	@InjectView(R.id.ed_shouhuoname)
	EditText ed_shouhuoname;
	/** 联系方式 */
	@InjectView(R.id.ed_phonenumbers)
	EditText ed_phonenumbers;
	/** 邮编 */
	@InjectView(R.id.ed_youbiannumber)
	EditText ed_youbiannumber;
	/** 省 */
	@InjectView(R.id.ed_sheng)
	EditText ed_sheng;
	/** 市 */
	@InjectView(R.id.ed_shi)
	EditText ed_shi;
	/** 区 */
	@InjectView(R.id.ed_qu)
	EditText ed_qu;
	/** 详细地址 */
	@InjectView(R.id.ed_xiangxidizhi)
	EditText ed_xiangxidizhi;

	@Override
	public int getLayout() {
		// Shares its layout with AddShouHuoAddressActivity; the two screens differ only in title,
		// prefill and how the response is handled.
		return R.layout.addshouhuoaddress_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tv_topbar_title.setText("编辑地址");
		// Extras are optional: without them the form starts empty, and a missing key leaves only
		// that one field blank. The keys are the same names saveAddress sends as request
		// parameters, so values pass through unchanged unless the user edits them.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ed_shouhuoname.setText(extras.getString("name"));
			ed_phonenumbers.setText(extras.getString("mobile"));
			ed_youbiannumber.setText(extras.getString("code"));
			ed_sheng.setText(extras.getString("provience"));
			ed_shi.setText(extras.getString("city"));
			ed_qu.setText(extras.getString("district"));
			ed_xiangxidizhi.setText(extras.getString("street"));
		}
		ib_topbar_icon.setOnClickListener(new AddShouHuoAddress2Activity$1(this));
	}

	@Override
	protected void initData() {
		tv_save.setOnClickListener(new AddShouHuoAddress2Activity$2(this));
	}

	/** 保存地址信息 */
	final void saveAddress() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("name", ed_shouhuoname.getText().toString());
		params.put("mobile", ed_phonenumbers.getText().toString());
		params.put("code", ed_youbiannumber.getText().toString());
		params.put("provience", ed_sheng.getText().toString());
		params.put("city", ed_shi.getText().toString());
		params.put("district", ed_qu.getText().toString());
		params.put("street", ed_xiangxidizhi.getText().toString());
		// The user id is read through LoginManager's stored login info, so saving relies on a
		// login having been recorded before this screen is used.
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		// The POST is asynchronous: saveAddress returns at once, and the result arrives later in
		// AddShouHuoAddress2Activity$3, which may finish this activity.
		client.post(this, "http://203.0.113.10:8080/shop/address/addAddress?", params,
				new AddShouHuoAddress2Activity$3(this));
	}
}

/*
 * Screen for editing the user's sign text. The current value comes in the "sign" intent extra and
 * is shown in ed_ziwojieshao. Tapping bt_ziwojieshao_finishi posts the edited text with the user
 * id and shop id from LoginManager, and EditUserZiWoJieShaoActivity$2 closes the screen on status
 * 200.
 */
package com.shop.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.manager.LoginManager;

public class EditUserZiWoJieShaoActivity extends BaseLeftBackActivity {
	@InjectView(R.id.ed_ziwojieshao)
	EditText ed_ziwojieshao;
	@InjectView(R.id.bt_ziwojieshao_finishi)
	Button bt_ziwojieshao_finishi;

	@Override
	public int getLayout() {
		// This screen reuses the nickname_activity layout, so that layout must contain both
		// injected ids.
		return R.layout.nickname_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("修改签名");

		Intent intent=getIntent();
		String str=intent.getStringExtra("sign");
		ed_ziwojieshao.setText(TextUtils.isEmpty(str)?"":str);

		bt_ziwojieshao_finishi.setOnClickListener(new EditUserZiWoJieShaoActivity$1(this));
	}

	protected void saveSign() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		params.put("sign", ed_ziwojieshao.getText().toString());
		// shopId is read from the login info itself, while userId comes from its user object.
		params.put("shopId",  LoginManager.getInstance(this).getLoginInfo().getShopId());
		client.post(this, "http://203.0.113.1:8080/shop/shop/editSign?", params,
				new EditUserZiWoJieShaoActivity$2(this));
	}

	@Override
	protected void initData() {

	}

}

/*
 * Edit screen for the nickname. It pre-fills ed_name from the name extra. When the finish button
 * is tapped, it posts the new value with the user and shop ids, and EditUserNameActivity$2 closes
 * the screen on success.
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

public class EditUserNameActivity extends BaseLeftBackActivity{
	@InjectView(R.id.ed_name)EditText ed_name;
	@InjectView(R.id.bt_name_finishi)Button bt_name_finishi;
	@Override
	public int getLayout() {
		return R.layout.editusername_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("修改昵称");
		
		Intent iIntent = getIntent();
		String name = iIntent.getStringExtra("name");
		// A missing extra becomes an empty string, so the field starts blank instead of receiving
		// null.
		if (TextUtils.isEmpty(name)) {
			name="";
		}
		ed_name.setText(name);
		
		bt_name_finishi.setOnClickListener(new EditUserNameActivity$1(this));
	}

	@Override
	protected void initData() {

	}
	
	final void submitName(){
		AsyncHttpClient nClient = new AsyncHttpClient();
		
		RequestParams params = new RequestParams();
		
		params.put("userId", LoginManager.getInstance(EditUserNameActivity.this).getLoginInfo().getUser().getId());
		
		// Sent exactly as typed, with no trimming; an empty field posts an empty title.
		params.put("title", ed_name.getText().toString());
		
		params.put("shopId", LoginManager.getInstance(EditUserNameActivity.this).getLoginInfo().getShopId());
		
		nClient.post(EditUserNameActivity.this, "http://203.0.113.10:8080/shop/shop/editTitle?", params,
				new EditUserNameActivity$2(this));
		
	}
}

/*
 * Edits the user's signature. The text field is prefilled from the "sign" intent extra. The finish
 * button posts the user id, the text and the shop id, all taken from LoginManager's login info. A
 * status of 200 shows a success toast and closes the screen; any other status that reaches
 * onSuccess shows a failure toast and keeps it open.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;

import org.apache.http.Header;

/**
 * 自我介绍页面
 */
public class EditUserZiWoJieShaoActivity extends BaseLeftBackActivity {

	@InjectView(R.id.ed_ziwojieshao)
	EditText ed_ziwojieshao;
	@InjectView(R.id.bt_ziwojieshao_finishi)
	Button bt_ziwojieshao_finishi;

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("修改签名");

		String sign = getIntent().getStringExtra("sign");
		// A missing or empty extra leaves the field blank rather than setting null text.
		sign = TextUtils.isEmpty(sign) ? "" : sign;
		ed_ziwojieshao.setText(sign);

		bt_ziwojieshao_finishi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveSign();
			}
		});
	}

	@Override
	public int getLayout() {
		// The nickname_activity layout is used here, so it must contain the ed_ziwojieshao and
		// bt_ziwojieshao_finishi ids that the injector requires.
		return R.layout.nickname_activity;
	}

	protected void saveSign() {

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId",
				LoginManager.getInstance(EditUserZiWoJieShaoActivity.this)
						.getLoginInfo().getUser().getId());
		// The text is posted as typed, so an empty signature is sent as well.
		params.put("sign", ed_ziwojieshao.getText().toString());
		// The shop id comes from the login info, not from the user object as the user id does.
		params.put("shopId",
				LoginManager.getInstance(EditUserZiWoJieShaoActivity.this)
						.getLoginInfo().getShopId());

		client.post(EditUserZiWoJieShaoActivity.this, "http://api.shop.example:8080/shop/shop/editSign?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// Only the status code decides the outcome; the body is not parsed.
						if (statusCode == 200) {

							Toast.makeText(EditUserZiWoJieShaoActivity.this,
									"修改签名成功!", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(EditUserZiWoJieShaoActivity.this,
									"修改签名失败!", Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}
				});
	}

}

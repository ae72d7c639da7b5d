/*
 * Screen for editing the user's job field. The current value arrives as the "zhiye" intent extra
 * and is edited in ed_job. Tapping bt_job_finishi posts it with the logged-in user's id, and
 * EditUserZhiYeActivity$2 closes the screen when the server answers 200.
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

public class EditUserZhiYeActivity extends BaseLeftBackActivity {
	@InjectView(R.id.ed_job)
	EditText ed_job;
	@InjectView(R.id.bt_job_finishi)
	Button bt_job_finishi;

	@Override
	public int getLayout() {
		return R.layout.edituserzhiye_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		setTitle("修改职业");

		bt_job_finishi.setOnClickListener(new EditUserZhiYeActivity$1(this));

		Intent getJob = getIntent();
		String str = getJob.getStringExtra("zhiye");
		// A missing extra gives null, which TextUtils.isEmpty maps to an empty field.
		ed_job.setText(TextUtils.isEmpty(str) ? "" : str);

	}

	protected void saveJob() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		// The text is sent as typed, even when empty; no length check is made.
		params.put("job", ed_job.getText().toString());

		client.post(this, "http://203.0.113.1:8080/shop/shop/editJob?", params, new EditUserZhiYeActivity$2(this));
	}

	@Override
	protected void initData() {
	}

}

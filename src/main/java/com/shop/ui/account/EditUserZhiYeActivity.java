/*
 * Edits the user's job. The text field is prefilled from the "zhiye" intent extra. The finish
 * button posts the logged-in user's id and the field text to the edit-job endpoint. A status of
 * 200 shows a success toast and closes the screen; any other status that reaches onSuccess shows a
 * failure toast and keeps the screen open.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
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

import android.view.View;

/**
 * 修改职业页面
 */
public class EditUserZhiYeActivity extends BaseLeftBackActivity {

	@InjectView(R.id.ed_job)
	EditText ed_job;
	@InjectView(R.id.bt_job_finishi)
	Button bt_job_finishi;

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("修改职业");

		// The listener is set before the field is filled, but it only fires on a tap, so this
		// order has no effect.
		bt_job_finishi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveJob();
			}
		});
		
		String job = getIntent().getStringExtra("zhiye");
		// A missing extra becomes an empty field rather than null text.
		job = TextUtils.isEmpty(job)? "" : job;
		ed_job.setText(job);
	}

	@Override
	public int getLayout() {
		return R.layout.edituserzhiye_activity;
	}

	/**
	 * Runs again on every tap with its own client, so repeated taps send repeated requests.
	 */
	protected void saveJob() {

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId",
				LoginManager.getInstance(EditUserZhiYeActivity.this)
						.getLoginInfo().getUser().getId());
		// The text is sent as typed, without trimming or an empty check, so an empty job is posted
		// as well.
		params.put("job", ed_job.getText().toString());

		client.post(EditUserZhiYeActivity.this, "http://api.shop.example:8080/shop/shop/editJob?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {

						// Only the status is checked; the response body is never read.
						if (statusCode == 200) {

							Toast.makeText(EditUserZhiYeActivity.this,
									"修改Job成功!", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(EditUserZhiYeActivity.this,
									"修改Job失败!", Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}
				});
	}

}

/*
 * Lists the user's balance income and spending. initData posts the logged-in user's id, and the
 * reply handler MyYueDetailsActivity$2 fills the list, while jumphome leads back to MainActivity.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.manager.LoginManager;

//余额收支明细
public class MyYueDetailsActivity extends BaseLeftBackActivity {
	@InjectView(R.id.lv_myyued)
	ListView lv_myyued;
	@InjectView(R.id.jumphome)
	TextView jumphome;
	@InjectView(R.id.rl_myyued_nothaveany)
	RelativeLayout rl_myyued_nothaveany;
	@Override
	public int getLayout() {
		return R.layout.myyue_details_activity;
	}	
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("收支明细");
		// jumphome gets its listener here; the list gets its own listener only after data arrives.
		jumphome.setOnClickListener(new MyYueDetailsActivity$1(this));
		
	}

	@Override
	protected void initData() {
		// The request is sent each time initData runs, and the list is filled only when the reply
		// comes back.
		loadDetails();
	}

	private void loadDetails(){
		//加载
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// This requires a logged-in user, because the id comes from the stored login info.
		params.put("userId", LoginManager.getInstance(MyYueDetailsActivity.this).getLoginInfo().getUser().getId());
		// The reply is handled asynchronously by MyYueDetailsActivity$2.
		client.post(MyYueDetailsActivity.this, "http://203.0.113.10:8080/shop/shop/myYe?", params, new MyYueDetailsActivity$2(this));
	}

}

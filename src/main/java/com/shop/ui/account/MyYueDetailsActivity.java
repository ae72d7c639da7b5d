/*
 * Lists the user's balance income and expense records fetched from the server, and opens
 * MyIntegralDetailActivity for a tapped record. initData calls loadBalance, which posts the
 * logged-in user's id. On code 200 the list replaces the empty-state layout, and one record list
 * backs both the adapter and the click handler. Code 201 hides the list and shows a toast.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.user.MyYueDetailsAdapter;
import com.shop.bean.user.MyYue;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.home.MainActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

/**
 * 我的余额详细信息
 */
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
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("收支明细");
		jumphome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The jumphome link navigates to MainActivity.
				navigateTo(MainActivity.class);
			}
		});
	}

	@Override
	protected void initData() {
		loadBalance();
	}

	private void loadBalance(){
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(MyYueDetailsActivity.this).getLoginInfo().getUser().getId());
		httpClient.post(this, "http://api.shop.example:8080/shop/shop/myYe?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String result = StreamToString.bytesToString(responseBody);
					MyYue info = ShopJsonParser.fromJson2(result, MyYue.class);
					switch (info.getCode()) {

					case 200:
						rl_myyued_nothaveany.setVisibility(View.GONE);
						lv_myyued.setVisibility(View.VISIBLE);
						// data is final so the click listener reads the same list the adapter
						// shows, and position indexes into both.
						final List<MyYue.Yue> data = info.getData();
						MyYueDetailsAdapter adapter = new MyYueDetailsAdapter(MyYueDetailsActivity.this, data);
						lv_myyued.setAdapter(adapter);
						lv_myyued.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
								final MyYue.Yue yue = data.get(position);
								Bundle bundle = new Bundle();
								int outIn = yue.getOutin();
								// An expense (0) passes accountout as the amount and an income (1)
								// passes accountin. Both put doubles with isJumpType 1, so the
								// detail screen reads them with getDouble. Any other outIn leaves
								// the bundle empty, and the detail screen still opens.
								switch (outIn) {
								case 0:
									bundle.putDouble("jifen", yue.getAccountout());
									bundle.putString("ct",yue.getCt());
									bundle.putDouble("rest", yue.getTye());
									bundle.putInt("outIn",yue.getOutin());
									bundle.putInt("isJumpType", 1);
									break;
								case 1:
									bundle.putDouble("jifen",yue.getAccountin());
									bundle.putString("ct",yue.getCt());
									bundle.putDouble("rest", yue.getTye());
									bundle.putInt("outIn",yue.getOutin());
									bundle.putInt("isJumpType", 1);
									break;
								default:
									break;
								}
								navigateTo(MyIntegralDetailActivity.class, bundle);
							}
						});
						break;
					// 201 means there are no records. The list is hidden, and codes other than 200
					// and 201 change nothing on screen.
					case 201:
						lv_myyued.setVisibility(View.GONE);
						Toast.makeText(MyYueDetailsActivity.this, "目前没有交易金额", Toast.LENGTH_SHORT).show();
						break;
					}
				} catch (Exception e) {
					// A parse error or a missing field is only printed.
					e.printStackTrace();
				}
			}

			// A failed request leaves the screen as it is, with no message.
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}
}

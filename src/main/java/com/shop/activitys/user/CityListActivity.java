/*
 * City picker whose list header shows the saved city name and whose rows come from a downloaded
 * JSON array. Tapping a city stores it in preference, posts its name with the user id, then opens
 * EditMyAccountActivity and finishes. The download callback appends to cities and the click
 * handler indexes into it.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.adapter.user.CityListAdapter;
import com.shop.bean.user.City;
import com.shop.manager.LoginManager;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseLeftBackActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Clicks at this position, the header row, are ignored.
	 */
	protected static final int headerPosition = 0;
	ListView cityListView;
	List<City> cities;
	CityListAdapter cityAdapter;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("");
		cityListView = (ListView) findViewById(R.id.lv_cites);
		// cities and the adapter are created only once, so the adapter always keeps the same list
		// instance that the download appends to.
		if (cities == null) {
			cities = new ArrayList<City>();
			cityAdapter = new CityListAdapter(CityListActivity.this, cities);
		}
		View headerView = View.inflate(this, R.layout.citylist_header, null);
		final TextView cityName = (TextView) headerView
				.findViewById(R.id.tv_current_city);
		cityName.setText(preference.getCityName());
		// The header is added before setAdapter, which older Android versions require.
		cityListView.addHeaderView(headerView);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		AsyncHttpClient mClient = new AsyncHttpClient();
		String url = "http://mapi.damai.cn/NCityList.ASPX?source=10101&version=40800";
		mClient.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					String json = StreamToString.bytesToString(bytes);
					JSONArray jsonArray = new JSONArray(json);
					for (int j = 0; j < jsonArray.length(); j++){
						JSONObject jsonObj = jsonArray.getJSONObject(j);
						// lat and lng are turned into Float by way of their decimal text, for
						// example 39.9042 becomes 39.9042f.
						City city = new City(jsonObj.getInt(""),Float.valueOf(jsonObj.getDouble("lat") + ""), Float.valueOf(jsonObj.getDouble("lng") + ""), jsonObj.getString(""), jsonObj.getInt(""));
						cities.add(city);
					}
					// This is reached only after every element parses. A JSON error skips this
					// call and the footer, but the cities already appended stay in the list.
					cityAdapter.setCities(cities);
					View footView = View.inflate(CityListActivity.this, R.layout.citylist_footer, null);
					cityListView.addFooterView(footView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				@SuppressWarnings("deprecation")
				@Override
				public void onFailure(int i, Header[] headers,
						byte[] bytes, Throwable throwable) {
				}
			});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		// position > 0 skips the header, and id >= 0 skips rows with no item id, such as the
		// footer. id is then used as the index into cities, so the first city, at position 1, must
		// carry id 0.
		if (position > headerPosition && id >= 0) {
			City city = cities.get((int) id);
			preference.setCheckCity(city);
			saveCity(city.getN());
			cityAdapter.notifyDataSetChanged();
			openActivity(EditMyAccountActivity.class);
			finish();
		}
	}
	@Override
	public int getLayout() {
		return R.layout.citylist_activity;
	}
	
	private void saveCity(String name){
		RequestParams order = new RequestParams();
		order.put("userId", LoginManager.getInstance(this).getLoginInfo()
				.getUser().getId());
		order.put("city", name);
		AsyncHttpClient mClient = new AsyncHttpClient();
		// The reply is never read. The city is already saved locally, and the activity finishes
		// without waiting for it.
		mClient.post("http://203.0.113.10:8080/shop/shop/editCity?", order, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers,
					byte[] bytes) {
				
			}
			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int i, Header[] headers,
					byte[] bytes, Throwable throwable) {
			}
		});
	}
}

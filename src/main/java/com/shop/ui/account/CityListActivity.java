/*
 * Shows a list of cities fetched as a JSON array. A header shows the city name currently held in
 * preferences. initViews creates the shared cities list and its adapter and attaches them to the
 * ListView. initData's callback later appends parsed cities to that same list and adds a footer.
 * Choosing a city row stores it in preferences and posts its name to the server. It then opens
 * EditMyAccountActivity and closes this screen.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.user.CityListAdapter;
import com.shop.bean.user.City;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseLeftBackActivity implements
		OnItemClickListener {
	ListView cityListView;
	CityListAdapter cityListAdapter;
	List<City> cities;
	protected static final int defaultPosition = 0;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("");
		cityListView = (ListView) findViewById(R.id.lv_cites);
		// The list and adapter are created together, so the network callback fills the exact list
		// the adapter displays.
		if (cities == null) {
			cities = new ArrayList<City>();
			cityListAdapter = new CityListAdapter(this, cities);
		}
		View headerView = View.inflate(this, R.layout.citylist_header, null);
		TextView tv_currrent_city = (TextView) headerView
				.findViewById(R.id.tv_current_city);
		tv_currrent_city.setText(preference.getCityName());

		// The header occupies position 0, so every city row's position is one higher than its
		// index in cities.
		cityListView.addHeaderView(headerView);
		cityListView.setAdapter(cityListAdapter);
		cityListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {

		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://mapi.damai.cn/NCityList.ASPX?source=10101&version=40800", new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				try {
					String info = StreamToString.bytesToString(arg2);
					JSONArray jsonArray = new JSONArray(info);
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject citItem = jsonArray.getJSONObject(i);
						// Each object supplies "i", "lat", "lng", "n" and "s". The doubles become
						// floats through their decimal string, e.g. 39.9 becomes "39.9" and then
						// 39.9f.
						cities.add(new City(citItem.getInt("i"),
								Float.valueOf(citItem.getDouble("lat") + "")
										.floatValue(), Float.valueOf(citItem
										.getDouble("lng") + "").floatValue(),
								citItem.getString("n"), citItem
										.getInt("s")));
					}
					// The footer is added only after the data is parsed, so it appears below the
					// last city; a failed parse leaves the list without one.
					cityListAdapter.setCities(cities);
					View footerView = View.inflate(CityListActivity.this,
							R.layout.citylist_footer, null);
					cityListView.addFooterView(footerView);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,
					Throwable arg3) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// position 0 is the header view; the footer row's id is -1
		if (arg2 > 0 && arg3 >= 0) {
			// The row id, not the position, is used as the index into cities, and it is cast to
			// int.
			City city = cities.get((int) arg3);
			preference.setCheckCity(city);
			// The server is told the city name, but the preference update above does not wait for
			// its reply.
			saveCity(city.getN());
			cityListAdapter.notifyDataSetChanged();

			navigateTo(EditMyAccountActivity.class);
			// Finishing after navigating keeps the back button from returning to the city list.
			finish();
		}
	}

	@Override
	public int getLayout() {
		return R.layout.citylist_activity;
	}

	/**
	 * Posts the user id and city name; both response handlers ignore the result.
	 */
	private void saveCity(String city) {
		RequestParams params = new RequestParams();
		params.put("userId",LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		params.put("city", city);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/shop/editCity?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {

					}
				});
	}
}

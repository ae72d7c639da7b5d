/*
 * Lists cities with a radio button, checked on the row whose id matches the city id saved in
 * ShopPreference. Picking a city saves it, opens EditMyAccountActivity and closes the hosting
 * CityListActivity.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.user.City;
import com.shop.ui.account.CityListActivity;
import com.shop.ui.account.EditMyAccountActivity;
import com.shop.utils.ShopPreference;

import java.util.List;

public class CityListAdapter extends BaseAdapter{

	Context context;
	ShopPreference preference;
	
	private List<City> cities;
	
	public CityListAdapter(Context context, List<City> cities){
		this.context = context;
		this.cities = cities;
		preference = new ShopPreference(context);
	}
	
	public List<City> getCities() {
		return cities;
	}

	/**
	 * Replaces the list and redraws it. The list is kept by reference, not copied.
	 */
	public void setCities(List<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return cities.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final City city = cities.get(position);
		View view = View.inflate(context, R.layout.citylist_item, null);
		View topLine = view.findViewById(R.id.top_line);
		View bottomLine = view.findViewById(R.id.bottom_line);
		TextView tv_cityName = (TextView)view.findViewById(R.id.tv_cityName);
		RadioButton cb_select = (RadioButton)view.findViewById(R.id.cb_select);
		
		// The top divider shows only on the first row and the bottom divider only on the last, so
		// a one-item list shows both.
		if (position == 0) {
			topLine.setVisibility(View.VISIBLE);
		} else {
			topLine.setVisibility(View.GONE);
		}
		
		if (position == cities.size()-1) {
			bottomLine.setVisibility(View.VISIBLE);
		} else {
			bottomLine.setVisibility(View.GONE);
		}
		
		tv_cityName.setText(city.getN());
		
		// Each redraw re-reads the saved id, so the check mark follows the preference rather than
		// the button's own state.
		if (city.getI() == preference.getCityId()) {
			cb_select.setChecked(true);
		} else{
			cb_select.setChecked(false);
		}
		
		cb_select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // The context must be a CityListActivity for the finish() cast below to succeed.
				 preference.setCheckCity(city);
				 notifyDataSetChanged();
				 Intent intent = new Intent(context, EditMyAccountActivity.class);
				 context.startActivity(intent);
				 ((CityListActivity)context).finish();
			}
		});
		return view;
	}

}

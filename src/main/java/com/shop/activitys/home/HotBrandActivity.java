/*
 * Shows a list of hot brands fetched from the server. initData starts one POST request, the JSON
 * reply is parsed into a TypeShowItem, and its items feed a HotBrandAdapter. Tapping a row opens
 * BrandListActivity for that brand and closes this screen. If the request fails or the parse
 * throws, the list simply stays empty.
 */
package com.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.adapter.home.HotBrandAdapter;
import com.shop.bean.home.TypeShowItem;
import com.shop.bean.home.TypeShowItem.Type;
import com.shop.ui.home.BrandListActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class HotBrandActivity extends
		BaseLeftBackActivity {

	@InjectView(R.id.listview_hotbrand)
	ListView listview_hotbrand;
	
	/**
	 * Static launcher, so callers need only a Context.
	 */
	public static void start(Context mContext) {
		mContext.startActivity(new Intent(mContext, HotBrandActivity.class));
	}
	@Override
	public int getLayout() {
		return R.layout.hotbrand_activity;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("热门品牌");
	}
	
	@Override
	protected void initData() {
		loadHotBrands();
	}
	
	private void loadHotBrands() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();
		// The connect timeout is given in milliseconds: 15*1000 is 15 seconds.
		httpClient.setConnectTimeout(15*1000);
		// The handler delivers its callbacks on the thread that created it, here the main thread,
		// so onSuccess can touch the ListView directly.
		httpClient.post(HotBrandActivity.this, "http://api.shop.example:8080/shop/item/showHotBrand?",requestParams , new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					TypeShowItem mTypeShowItem=ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody),TypeShowItem.class);
					// A null parse result leaves the list without an adapter. Any exception during
					// parsing or binding is caught and printed below.
					if (mTypeShowItem!=null) {
						// The same list is held by the adapter and the click listener, so a row's
						// position indexes the matching item.
						final List<Type> items=mTypeShowItem.getData();
						HotBrandAdapter mHotBrandAdapter=new HotBrandAdapter(items, HotBrandActivity.this);
						listview_hotbrand.setAdapter(mHotBrandAdapter);
						
						listview_hotbrand.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Type item=items.get(position);
								
								Intent mIntent=new Intent(HotBrandActivity.this, BrandListActivity.class);
								mIntent.putExtra("bTitle", item.getName());
								// Every brand passes the same BrandCode of 10; only the title
								// differs between rows.
								mIntent.putExtra("BrandCode", 10);
								
								startActivity(mIntent);
								// Finishing here means Back from the brand list skips this screen.
								finish();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Failures are ignored, and no retry is made.
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				
			}
		});
	}
}

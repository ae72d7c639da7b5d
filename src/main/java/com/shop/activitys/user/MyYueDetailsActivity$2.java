/*
 * Handles the reply to the balance-history request. It parses the body as MyYue, and on code 200
 * it shows the list with an adapter and an item click listener over the same entries. On code 201
 * it hides the list and shows a toast.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.MyYueDetailsAdapter;
import com.shop.bean.user.MyYue;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MyYueDetailsActivity$2 extends AsyncHttpResponseHandler {
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			MyYue myYue = ShopJsonParser.fromJson(StreamToString.bytesToString(responseBody), MyYue.class);
			
			switch (myYue.getCode()) {
			case 200:
				// Code 200 swaps the empty-state panel for the list.
				activity.rl_myyued_nothaveany.setVisibility(View.GONE);
				activity.lv_myyued.setVisibility(View.VISIBLE);
				final List<MyYue.Yue> items = myYue.getData();
				activity.lv_myyued.setAdapter(new MyYueDetailsAdapter(activity,items));
				// The click listener captures the same items list as the adapter, so the tapped
				// positions line up with the shown rows.
				activity.lv_myyued.setOnItemClickListener(new MyYueDetailsActivity$2$1(this, items));
				break;

			// Code 201 hides the list, and the empty-state panel keeps whatever visibility the
			// layout gave it.
			case 201:
				activity.lv_myyued.setVisibility(View.GONE);
				Toast.makeText(activity, "目前没有交易金额", Toast.LENGTH_SHORT).show();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

	 MyYueDetailsActivity$2(MyYueDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}

	final MyYueDetailsActivity activity;
}

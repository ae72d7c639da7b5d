/*
 * Lists the items of the user's orders, one per row, so one can be picked for a show. loadItems
 * sends one request at a time with uid, state and pagenum. parseItems turns each order detail into
 * one ItemBean. Tapping a row returns that ItemBean as the "item" extra with RESULT_OK and closes
 * the screen.
 */
package com.shop.ui.collocation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.ItemBean;
import com.shop.bean.user.MyBuy;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.adapter.SimpleItemIntermediary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选一件买过的商品加到晒货里：点选的商品作为结果返回
 */
public class MyBuyItemListActivity extends AbsItemListActivity {

	/**
	 * The code goes both into the extra "request_code" and into startActivityForResult.
	 */
	public static void start3(Activity activity, int c) {
		Intent intent = new Intent(activity, MyBuyItemListActivity.class);
		intent.putExtra("request_code", c);
		activity.startActivityForResult(intent, c);
	}

	@Override
	protected RecyclerViewHeaderFooterAdapter createAdapter() {
		// Set here because createAdapter runs during init, after the toolbar is ready.
		setTitle("选择单品");
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mList.setLayoutManager(manager);
		return new RecycleViewHeaderLoadMoreAdapter(this, manager, new SimpleItemIntermediary(this, items,
				new SimpleItemIntermediary.OnItemclickListener() {
					@Override
					public void onItemClick(View v, int position) {
						// Takes the header rows off the position. putExtra with an ItemBean needs
						// it to be Serializable or Parcelable.
						setResult(RESULT_OK, new Intent().putExtra("item", items.get(position - adapter.getHeaderCount())));
						finish();
					}
				}));
	}

	@Override
	protected void loadItems(boolean refresh) {
		// Drops calls while a page is loading; the handler clears the flag.
		if (!loading) {
			loading = true;
			RequestParams params = new RequestParams();
			params.put("uid", userId);
			params.put("state", -1);
			// Page 1 on refresh, else the next one, e.g. page 3 after two pages.
			params.put("pagenum", refresh ? 1 : page + 1);
			RestClient.postToApi("order/byb?", params, new ItemListResponseHandler(refresh));
		}
	}

	@Override
	protected List<ItemBean> parseItems(JsonReader reader) throws IOException {
		List<ItemBean> list = new ArrayList<>();
		// Data that is not an array is skipped and read as an empty page, which shows FINISH.
		if (reader.peek() != JsonToken.BEGIN_ARRAY) {
			reader.skipValue();
			return list;
		}
		List<MyBuy.BuyInfo> orders = new Gson().fromJson(reader, new TypeToken<List<MyBuy.BuyInfo>>() {
		}.getType());
		// For example, two orders with 2 and 1 details give 3 items. A page is empty only when its
		// orders hold no details.
		for (MyBuy.BuyInfo order : orders) {
			for (MyBuy.BuyInfo.BuyInfoDetails detail : order.getDetails()) {
				ItemBean bean = new ItemBean();
				bean.itemId = detail.getTid();
				// The title is brand and name with one space between.
				bean.ibt = detail.getTbrand() + " " + detail.getTname();
				bean.img = detail.getImg();
				bean.sp = detail.getFpri();
				bean.sizeToken = detail.getKsize();
				list.add(bean);
			}
		}
		return list;
	}

	@Override
	public void onDataLoaded() {
	}
}

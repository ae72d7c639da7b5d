package com.shop.ui.collocation;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.bean.ItemBean;
import com.shop.bean.user.WishInfo;
import com.shop.support.net.RestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's wish-list products by reusing the item list screen of MyBuyItemListActivity,
 * changing only the request and the parsing. loadData posts the user id to the wish endpoint with
 * the inherited ItemListResponseHandler. parseItems flattens the reply into ItemBean rows.
 */
public class WishItemListActivity extends MyBuyItemListActivity {
	public static void start3(Activity activity, int c) {
		Intent intent = new Intent(activity, WishItemListActivity.class);
		intent.putExtra("request_code", c);
		// The request code is stored as an extra and also passed as the code the caller's
		// onActivityResult receives.
		activity.startActivityForResult(intent, c);
	}

	@Override
	protected void loadData(boolean showDialog) {
		// No new request is sent while a load is already in progress.
		if (!loading) {
			RequestParams params = new RequestParams();
			params.put("uid", userId);
			RestClient.postToApi("wish/getWishItem?", params, new ItemListResponseHandler(showDialog));
		}
	}

	@Override
	protected List<ItemBean> parseItems(JsonReader reader) throws IOException {
		List<ItemBean> list = null;
		// A reply that is not an array returns null, not an empty list. Every dto of every wish is
		// flattened, so two wishes holding 2 and 3 dtos give 5 beans. The cast truncates each
		// price to an int.
		if (reader.peek() == JsonToken.BEGIN_ARRAY) {
			Gson gson = new Gson();
			list = new ArrayList<>();
			for (WishInfo.Wish wish : (List<WishInfo.Wish>) gson.fromJson(reader,
					new TypeToken<List<WishInfo.Wish>>() {
					}.getType())) {
				for (WishInfo.Wish.WishDto wishDto : wish.getListDto()) {
					ItemBean bean = new ItemBean();
					bean.sp = (int) wishDto.getPri();
					bean.ibt = wishDto.getTn();
					bean.img = wishDto.getImg();
					bean.sizeToken = wishDto.getSize();
					bean.itemId = wishDto.getTid();
					list.add(bean);
				}
			}
		}
		return list;
	}
}

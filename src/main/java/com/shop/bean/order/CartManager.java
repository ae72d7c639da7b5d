/*
 * Keeps the shopping cart as a list of shops, each holding shop items, and answers count, cost and
 * selection queries over it. requestShopList posts the logged-in user's id to the cart endpoint.
 * ShopListResponseHandler parses a JSON array into shops, and its postResult hands them to
 * updateShopList, which replaces the list, recounts the items and notifies the listener. The
 * listener is the Context given to the constructor, so that context must implement
 * CartDataListener. Selected counts and costs are recomputed on every call from each item's flags,
 * while the all-items count is refreshed only when the list is replaced.
 */
package com.shop.bean.order;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.utils.HttpClientUtil;
import com.shop.utils.ShopPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartManager {

	public static final String TAG = "CartManager";

	public static interface CartDataListener {
		void notifyDataChanged();
	}

	private ShopPreference mPreference;

	private CartDataListener mListener;

	/**
	 * The context is cast to CartDataListener, so a context that does not implement it makes
	 * construction throw ClassCastException.
	 */
	public CartManager(Context context) {
		mPreference = new ShopPreference(context);
		mListener = (CartDataListener) context;
	}

	private void notifyDataChanged() {
		mListener.notifyDataChanged();
	}

	private List<Shop> mShopList = new ArrayList<Shop>();

	/**
	 * Returns the live list; updateShopList clears and refills this same instance, so a caller
	 * holding it sees each replacement.
	 */
	public List<Shop> getShopList() {
		return mShopList;
	}

	public Shop getShop(int position) {
		return mShopList.get(position);
	}

	/**
	 * Count of every item in every shop, selected or not, kept in step with the list only by
	 * updateCountShopItem.
	 */
	private int mCountShopItem;

	public int getCountAll() {
		return mCountShopItem;
	}

	public int getCountSelected() {
		int count = 0;
		for (Shop shop : mShopList) {
			for (ShopItem shopItem : shop.getShopitems()) {
				if (shopItem.isSelected()) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Sums price times quantity over selected items only; e.g. selected items at 12.5 x 2 and 3.0
	 * x 1 give 28.0. The sum is float arithmetic, so it can carry rounding error.
	 */
	public float getCostAll() {
		float fee = 0;
		for (Shop shop : mShopList) {
			for (ShopItem shopItem : shop.getShopitems()) {
				if (shopItem.isSelected()) {
					fee += shopItem.getPrice() * shopItem.getQua();
				}
			}
		}
		return fee;
	}

	/**
	 * Saving per selected item is (pricebegin - price) times quantity; e.g. pricebegin 20, price
	 * 15, quantity 3 adds 15.
	 */
	public float getCostSaved() {
		float fee = 0;
		for (Shop shop : mShopList) {
			for (ShopItem shopItem : shop.getShopitems()) {
				if (shopItem.isSelected()) {
					fee += (shopItem.getPricebegin() - shopItem.getPrice())
							* shopItem.getQua();
				}
			}
		}
		return fee;
	}

	/**
	 * Disables each enabled item that has timed out and returns whether any item changed, so the
	 * caller knows whether to redraw; items already disabled are not counted as a change.
	 */
	public boolean updateShopListStatus() {
		boolean changed = false;
		for (Shop shop : mShopList) {
			List<ShopItem> itemList = shop.getShopitems();
			for (ShopItem shopItem : itemList) {
				if (shopItem.isEnable() && shopItem.isTimeOut()) {
					shopItem.setDisable();
					changed = true;
				}
			}
		}
		return changed;
	}

	/**
	 * Returns true only when no item in any shop is still in time; the labelled break ends both
	 * loops at the first item not timed out. An empty cart, or shops with no items, gives true.
	 */
	public boolean isAllShopListTimeOut() {
		boolean timeout = true;
		outter: for (Shop shop : mShopList) {
			List<ShopItem> itemList = shop.getShopitems();
			for (ShopItem shopItem : itemList) {
				if (!shopItem.isTimeOut()) {
					timeout = false;
					break outter;
				}
			}
		}
		return timeout;
	}

	/**
	 * Collects one map per selected item with its cart item id and quantity, and returns them in
	 * List.toString form, not JSON. Returns an empty string when nothing is selected.
	 */
	public String getSelectedShopItemListData() {
		final List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
		for (Shop shop : mShopList) {
			for (ShopItem shopItem : shop.getShopitems()) {
				if (shopItem.isSelected()) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("caritemid", shopItem.getId());
					map.put("qua", String.valueOf(shopItem.getQua()));
					mapList.add(map);
				}
			}
		}
		return mapList.size() == 0 ? "" : mapList.toString();
	}

	/**
	 * A null list, which the handler leaves when the data was not an array, empties the cart. The
	 * recount runs before the notification so listeners read the new total.
	 */
	private void updateShopList(List<Shop> shopList) {
		mShopList.clear();
		if (shopList != null)
			mShopList.addAll(shopList);
		updateCountShopItem();
		notifyDataChanged();
	}

	private void updateCountShopItem() {
		mCountShopItem = 0;
		for (Shop shop : mShopList) {
			mCountShopItem += shop.getShopitems().size();
		}
	}

	/*
	 * request shop list data from remote server
	 */

	public void requestShopList() {
		RequestParams params = new RequestParams();
		params.put("uid", LoginManager.getInstance().getLoginInfo().getUser()
				.getId());
		HttpClientUtil.postWithParams("car/get?", params,
				new ShopListResponseHandler());
	}

	class ShopListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

		/**
		 * Shadows the outer mShopList; holds the parsed result until postResult passes it to
		 * updateShopList.
		 */
		private List<Shop> mShopList;

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {
			// Only an array is parsed; any other token leaves mShopList null, which updateShopList
			// turns into an empty cart.
			JsonToken token = reader.peek();
			if (token == JsonToken.BEGIN_ARRAY) {
				mShopList = new Gson().fromJson(reader,
						new TypeToken<List<Shop>>() {
						}.getType());
			}
		}

		@Override
		protected void postResult() {
			updateShopList(mShopList);
		}
	}

}

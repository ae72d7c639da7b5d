/*
 * Process-wide brand cache. requestBrandList posts to the server, and BrandListResponseHandler
 * parses a JSON array of brands with Gson. postResult then replaces the map keyed by brand id and
 * calls every registered listener. Readers use getBrandList for a name-sorted copy or getBrand to
 * look up one brand by id. The map and the listener list are shared by every caller of
 * getInstance.
 */
package com.shop.bean.sale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BrandManager {
	public interface BrandDataListener {
		void notifyDataChanged();
	}

	private static BrandManager sInstance;

	private HashMap<String, BrandInfo> mBrandMap;
	private List<BrandDataListener> mListenerList;

	/**
	 * The instance is created on the first call and reused on every call after that.
	 */
	public static BrandManager getInstance() {
		if (sInstance == null) {
			sInstance = new BrandManager();
		}
		return sInstance;
	}

	protected BrandManager() {
		mBrandMap = new HashMap<String, BrandInfo>();
		mListenerList = new ArrayList<BrandDataListener>();
	}

	public void registerListener(BrandDataListener listener) {
		if (listener != null) {
			// A listener added twice stays in the list twice and is notified twice.
			// unregisterListener removes one occurrence per call.
			mListenerList.add(listener);
		}
	}

	public void unregisterListener(BrandDataListener listener) {
		if (listener != null) {
			mListenerList.remove(listener);
		}
	}

	private void notifyDataChanged() {
		// Walks the live list, so a listener that registers or unregisters from inside its
		// callback makes the iterator throw ConcurrentModificationException.
		Iterator<BrandDataListener> it = mListenerList.iterator();
		while (it.hasNext()) {
			it.next().notifyDataChanged();
		}
	}

	public List<BrandInfo> getBrandList() {
		List<BrandInfo> list = new ArrayList<BrandInfo>();
		// Copies the map values into an array and sorts them by name via compareTo. The returned
		// list is new, so changing it leaves the cache untouched.
		BrandInfo[] infos = mBrandMap.values().toArray(new BrandInfo[0]);
		Arrays.sort(infos);
		for (BrandInfo info : infos) {
			list.add(info);
		}
		return list;
	}

	public BrandInfo getBrand(String brandId) {
		return mBrandMap.get(brandId);
	}

	/**
	 * 更新品牌列表数据
	 */
	private void updateBrandList(List<BrandInfo> brands) {
		// The map is cleared before the null check, so a response without a brand array empties
		// the cache. If two brands share an id, the later one replaces the earlier.
		mBrandMap.clear();
		if (brands != null) {
			for (BrandInfo Brand : brands) {
				mBrandMap.put(Brand.getId(), Brand);
			}
		}
		notifyDataChanged();
	}

	public void requestBrandList() {
		HttpClientUtil.post("wantSell/getBrand", new BrandListResponseHandler());

	}

	class BrandListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
		private List<BrandInfo> mBrandList;

		public BrandListResponseHandler() {
		}

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {
			// Only an array value is parsed. Anything else leaves mBrandList null, which
			// updateBrandList treats as no brands.
			if (reader.peek() == JsonToken.BEGIN_ARRAY) {
				Gson gson = new Gson();
				mBrandList = gson.fromJson(reader, new TypeToken<List<BrandInfo>>(){}.getType());
			}
		}

		@Override
		protected void postResult() {
			updateBrandList(mBrandList);
		}
	}
}

/*
 * Category list for one screen, fetched from the server. requestCategoryList posts either a
 * top-level or a child-category request, and CateListResponseHandler parses the returned JSON
 * array with Gson. postResult then replaces the list and calls the listener. The Context passed in
 * must implement CategoryDataListener, because the constructor casts it and all notifications go
 * to it. Both request levels write into the same list, so the last response to arrive wins.
 */
package com.shop.bean.sale;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CategoryManager {

	public interface CategoryDataListener {
		void notifyCateChanged();
	}

	private List<Category> mCategoryList;

	private CategoryDataListener mListener;

	private static final String TAG = "CategoryManager";

	public CategoryManager(Context context) {
		mCategoryList = new ArrayList<Category>();
		// Throws ClassCastException at construction if the context does not implement
		// CategoryDataListener.
		mListener = (CategoryDataListener) context;
	}

	private void notifyDataChanged() {
		mListener.notifyCateChanged();
	}

	public List<Category> getCategoryList() {
		// Returns the live list, which updateCategoryList clears and refills in place, so callers
		// holding it see the new contents.
		return mCategoryList;
	}

	public Category getCategory(int position) {
		// position must lie in 0 to size minus 1, otherwise get throws IndexOutOfBoundsException.
		return mCategoryList.get(position);
	}

	/**
	 * 更新分类列表
	 */
	private void updateCategoryList(List<Category> cate) {
		mCategoryList.clear();
		if (cate != null) {
			for (Category cat : cate) {
				mCategoryList.add(cat);
			}
		}
		notifyDataChanged();
	}

	/**
	 * 从服务器获得Category的一级或二级分类
	 * 
	 * @param itemCategoryId 二级分类所属的父分类ID
	 */
	public void requestCategoryList(int level, String itemCategoryId) {
		// Any level other than 1 or 2 sends nothing and leaves the list unchanged. itemCategoryId
		// is only sent at level 2.
		if (level == 1) {
			Log.d(TAG, "level="+level);
			HttpClientUtil.post("wantSell/getNewParentCategory",
					new CateListResponseHandler(level));
		} else if (level == 2) {
			RequestParams requestParams = new RequestParams();
			requestParams.put("itemCategoryId", itemCategoryId);
			HttpClientUtil.postWithParams("wantSell/getCategory?",
					requestParams, new CateListResponseHandler(level));
		}
	}

	class CateListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
		private List<Category> mCateList;
		private int level;

		public CateListResponseHandler(int level) {
			this.level = level;
		}

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {
			// A non-array value leaves mCateList null, and updateCategoryList then empties the
			// list before notifying.
			if (reader.peek() == JsonToken.BEGIN_ARRAY) {
				Gson gson = new Gson();
				mCateList = gson.fromJson(reader,
						new TypeToken<List<Category>>() {
						}.getType());
			}
		}

		@Override
		protected void postResult() {
			CategoryManager.this.updateCategoryList(mCateList);
		}
	}

}

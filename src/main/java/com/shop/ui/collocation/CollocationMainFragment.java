/*
 * Builds the wardrobe screen: a left list of first-level categories headed by a 全部 entry, a
 * horizontal row of second-level categories, and a child list fragment showing the shares of the
 * chosen category. setUp wires the views and clicks, and starts the first-level load. Tapping a
 * first-level row marks it selected, points the list fragment at that category and loads its
 * second-level row. loadCategories posts to the server and, on the reply, either appends to the
 * first-level list or replaces the second-level row, skipping replies that no longer match the
 * selection. ShowListFragment keeps the shown category across saved state and asks for pages of 5,
 * ignoring replies for a category it has moved away from.
 */
package com.shop.ui.collocation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calleria.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.loopj.android.http.RequestParams;
import com.shop.app.HttpApi;
import com.shop.bean.sale.Category;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.adapter.CategoryLevel2Adapter;
import com.shop.ui.collocation.adapter.CategoryMainAdapter;
import com.shop.ui.home.BaseToolBarFragment;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 衣橱：左边一级分类，上面二级分类，下面是所选分类的晒货
 */
public class CollocationMainFragment extends BaseToolBarFragment {

	public static CollocationMainFragment newInstance() {
		return new CollocationMainFragment();
	}

	/**
	 * setUp adds the 全部 entry first, so it sits at index 0 and server categories follow it;
	 * adapter positions and list indexes stay the same.
	 */
	List<Category> categories = new ArrayList<>();
	List<Category> level2 = new ArrayList<>();
	CategoryMainAdapter mainAdapter;
	CategoryLevel2Adapter level2Adapter;
	ShowListFragment listFragment;

	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collocation_main, null);
	}

	@Override
	protected void setUp() {
		View view = getView();
		view.findViewById(R.id.iv_bar_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewPostActivity.start(getActivity(), "");
			}
		});
		// The empty id means all categories: the list fragment shows everything for it, and
		// loadCategories clears the second-level row for it instead of asking the server.
		Category all = new Category();
		all.id = "";
		all.title = "全部";
		all.pic = "";
		categories.add(all);
		mainAdapter = new CategoryMainAdapter(categories, getActivity());
		// Starts with 全部 marked, which matches the list fragment's initial empty categoryId.
		mainAdapter.selectedPosition = 0;
		ListView lvCategory = (ListView) view.findViewById(R.id.lv_category);
		lvCategory.setAdapter(mainAdapter);
		lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// selectedPosition is set before loadCategories runs, because postResult compares
				// a level-2 reply against the category at selectedPosition.
				mainAdapter.selectedPosition = position;
				mainAdapter.notifyDataSetChanged();
				String categoryId = categories.get(position).id;
				listFragment.showCategory(categoryId);
				loadCategories(2, categoryId);
			}
		});
		level2Adapter = new CategoryLevel2Adapter(level2, new CategoryLevel2Adapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				listFragment.showCategory(level2.get(position).id);
			}
		});
		RecyclerView rvLevel2 = (RecyclerView) view.findViewById(R.id.rv_level2);
		rvLevel2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rvLevel2.setAdapter(level2Adapter);
		// After recreation the child fragment is found again by its tag, so a second copy is not
		// added and the restored one keeps its saved categoryId.
		listFragment = (ShowListFragment) getChildFragmentManager().findFragmentByTag("shows");
		if (listFragment == null) {
			listFragment = new ShowListFragment();
			getChildFragmentManager().beginTransaction().replace(R.id.fl_content, listFragment, "shows").commit();
		}
		// Level 1 with an empty parent id fetches the first-level categories.
		loadCategories(1, "");
	}

	/** 一级分类接在“全部”后面；二级分类替换上面一行，选“全部”时清空 */
	private void loadCategories(final int level, final String parentId) {
		// Choosing 全部 sends no request and leaves an empty second-level row.
		if (level == 2 && parentId.isEmpty()) {
			level2.clear();
			level2Adapter.notifyDataSetChanged();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("itemCategoryId", parentId);
		HttpClientUtil.postWithParams(level == 1 ? "wantSell/getNewParentCategory" : "wantSell/getCategory?", params,
				new HttpClientUtil.BaseJsonResponseHandler() {
					// Starts empty, so if parseDataValue is not reached, postResult adds nothing
					// at level 1 and clears the row at level 2.
					List<Category> result = new ArrayList<>();

					@Override
					protected void parseDataValue(JsonReader reader) throws IOException {
						result = new Gson().fromJson(reader, new TypeToken<List<Category>>() {
						}.getType());
					}

					@Override
					protected void postResult() {
						// Once the fragment is detached, the reply is dropped and the adapters are
						// not touched.
						if (!isAdded()) return;
						// 已换了一级分类时，旧的二级分类回复不用
						if (level == 2 && !parentId.equals(categories.get(mainAdapter.selectedPosition).id)) return;
						if (level == 1) {
							// Level-1 results are added after the 全部 entry rather than replacing
							// the list.
							categories.addAll(result);
							mainAdapter.notifyDataSetChanged();
						} else {
							level2.clear();
							level2.addAll(result);
							level2Adapter.notifyDataSetChanged();
						}
					}
				});
	}

	/** 所选分类的晒货 */
	public static class ShowListFragment extends ColloacationBaseListFragment {
		/**
		 * Empty means all categories; it is saved and restored through the Bundle below.
		 */
		String categoryId = "";

		@Override
		public void initFragment(Bundle savedInstanceState) {
			if (savedInstanceState != null) {
				categoryId = savedInstanceState.getString("categoryId");
			}
		}

		@Override
		public void saveState(Bundle outState) {
			outState.putString("categoryId", categoryId);
		}

		void showCategory(String categoryId) {
			this.categoryId = categoryId;
			// loading is cleared here and set again by fetchPage, so the new category's first page
			// is requested at once.
			loading = false;
			fetchPage(true);
		}

		@Override
		public void fetchPage(boolean refresh) {
			RequestParams params = new RequestParams();
			params.put("rows", 5);
			// A refresh asks for page 1; otherwise it asks for the page after the current one, for
			// example page 3 leads to a request for 4.
			params.put("page", refresh ? 1 : page + 1);
			params.put("categoryid", categoryId);
			loading = true;
			// The id is captured when the request is sent and compared with categoryId when the
			// reply arrives.
			final String asked = categoryId;
			// 已换了分类时，旧分类的回复不用
			RestClient.post(HttpApi.showClothesShareListUrl, params, new CollocationListResponseHandler(refresh) {
				@Override
				protected void postResult() {
					if (asked.equals(categoryId)) super.postResult();
				}

				@Override
				protected void postFailResult() {
					if (asked.equals(categoryId)) super.postFailResult();
				}
			});
		}
	}
}

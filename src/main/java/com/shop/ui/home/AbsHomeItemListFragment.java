/*
 * Base for home grids that load items page by page. Each request's JSON array is parsed by Gson
 * and appended to the shared items list, which the two-column grid's intermediary reads. The
 * response handler then resets or advances the page counter, shows or hides the empty view, sets
 * the adapter's bottom status and clears the loading flag. Subclasses supply loadData and set
 * loading themselves.
 */
package com.shop.ui.home;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.calleria.shop.R;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.bean.ItemBean;
import com.shop.ui.home.adapter.HomeItemItermediary;
import com.shop.ui.home.adapter.ItemIntermediary;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

@SuppressWarnings("deprecation")
public abstract class AbsHomeItemListFragment extends BaseHomeListFragment
{
	public static final String logTag = AbsHomeItemListFragment.class
			.getSimpleName();
	@InjectView(R.id.empty_view)
	public FrameLayout emptyView;

	/**
	 * Every path through the handler below sets this back to false, including detached, failed and
	 * successful responses.
	 */
	protected boolean loading = false;

	/**
	 * Shared by reference with the grid intermediary, so changes here are what the grid shows.
	 */
	List<ItemBean> items = new ArrayList<ItemBean>();
	/**
	 * Reset to 1 on a refresh result and raised by one on each non-refresh result. For example, a
	 * refresh followed by two load-more results leaves it at 3.
	 */
	protected int page = 1;

	// called after a page of items has been applied to the list
	public void onItemsLoaded() {}

	public class ItemListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler
	{
		/**
		 * True for a pull-to-refresh or first load, which replaces the list instead of appending
		 * to it.
		 */
		boolean refresh;
		List<ItemBean> results;

		public ItemListResponseHandler(boolean refresh)
		{
			this.refresh = refresh;
		}

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException
		{
			results = parseItems(reader);

		}

		@Override
		protected void postResult()
		{
			// Stops here when the view is gone, so nothing below touches views, the list or the
			// adapter.
			if (isDetached() || getView() == null)
			{
				loading = false;
				return;
			}
			// A refresh clears the old items only once the new page has arrived, so the grid keeps
			// its content while the request runs.
			if (refresh)
			{
				page = 1;
				items.clear();
				sw.setRefreshing(false);
			} else
			{
				page++;
			}
			if (results == null)
				results = new ArrayList<ItemBean>();
			items.addAll(results);
			// The empty view reflects the whole list, not just this page, so an empty load-more
			// page keeps it hidden.
			if (items.size() <= 0)
			{
				emptyView.setVisibility(View.VISIBLE);
			} else
			{
				emptyView.setVisibility(View.GONE);
			}
			// An empty page marks the bottom as finished, otherwise it goes back to loading for
			// the next page. A null results list is treated as an empty page.
			if (results.size() == 0)
			{
				((RecycleViewHeaderLoadMoreAdapter) adapter)
						.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
			} else
			{
				((RecycleViewHeaderLoadMoreAdapter) adapter)
						.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
			}
			loading = false;
			onItemsLoaded();
		}

		@Override
		protected void postFailResult()
		{
			// Unlike the other paths, this one runs without the detached-view check.
			super.postFailResult();
			loading = false;
			((RecycleViewHeaderLoadMoreAdapter) adapter)
					.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseBody, Throwable error)
		{
			super.onFailure(statusCode, headers, responseBody, error);
			// Same guard as postResult; super.onFailure runs before it regardless.
			if (isDetached() || getView() == null)
			{
				loading = false;
				return;
			}
			Log.d(logTag, "load data failure");
			sw.setRefreshing(false);
			loading = false;
			((RecycleViewHeaderLoadMoreAdapter) adapter)
					.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
		}

	}

	/**
	 * Returns null when the data value is not a JSON array; peek does not consume the token.
	 * Callers treat null as an empty page.
	 */
	protected List<ItemBean> parseItems(JsonReader reader) throws IOException
	{
		List<ItemBean> items = null;
		if (reader.peek() == JsonToken.BEGIN_ARRAY)
		{
			Gson gson = new Gson();
			items = gson.fromJson(reader, new TypeToken<List<ItemBean>>()
			{
			}.getType());
		}
		return items;
	}

	@Override
	public RecycleViewHeaderLoadMoreAdapter createAdapter()
	{
		// Two columns that scroll vertically; the list needs its layout manager before the adapter
		// is set.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);
		mList.setLayoutManager(manager);
		HomeItemItermediary itermediary = new HomeItemItermediary(items,
				getActivity(), new ItemIntermediary.OnItemClickListener()
				{

					@Override
					public void onItemClick(View v, int position)
					{
						// Adapter positions count header rows, so they are shifted back into the
						// items list. With one header, position 3 maps to items index 2.
						ProductDetailActivity.start(getActivity(),
								items.get(position - adapter.getHeaderCount()).id);
					}
				});
		return new RecycleViewHeaderLoadMoreAdapter(getActivity(), manager, itermediary);
	}
}

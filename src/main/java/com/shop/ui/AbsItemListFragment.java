/*
 * Paged product grid for list fragments. Items are shown in a two-column staggered grid, and each
 * fetched page is parsed from a JSON array into ItemBean objects. The response handler merges each
 * page into the shared items list: a refresh clears the list and resets the page counter, while a
 * load-more appends and advances it. The handler also drives the empty view, the swipe spinner and
 * the footer status, then calls onItemsLoaded.
 */
package com.shop.ui;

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
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.ItemBean;
import com.shop.ui.home.adapter.HomeItemItermediary;
import com.shop.ui.home.adapter.ItemIntermediary;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public abstract class AbsItemListFragment extends BaseListFragment {
    public static final String TAG = AbsItemListFragment.class.getSimpleName();
    @InjectView(R.id.empty_view)
    public FrameLayout emptyView;
    public boolean loading = false;

    @Override
    public RecyclerViewHeaderFooterAdapter createAdapter() {
        return createLoadMoreAdapter();
    }

    protected RecycleViewHeaderLoadMoreAdapter createLoadMoreAdapter() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        ItemIntermediary intermediary = new HomeItemItermediary(items, getActivity(),
                new ItemIntermediary.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Adapter positions count header rows, so the header count is subtracted
                        // to index items; with one header, position 3 maps to items.get(2).
                        ProductDetailActivity.start(getActivity(), items.get(position - adapter.getHeaderCount()).itemId);
                    }
                });
        return new RecycleViewHeaderLoadMoreAdapter(getActivity(), layoutManager, intermediary);
    }

    /**
     * Returns the parsed list only when the data value is a JSON array, otherwise null without
     * consuming the token; the handler treats null as an empty page.
     */
    protected List<ItemBean> parseItems(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            Gson gson = new Gson();
            List<ItemBean> items = gson.fromJson(reader, new TypeToken<List<ItemBean>>() {
            }.getType());
            return items;
        }
        return null;
    }

    public abstract void onItemsLoaded();

    /**
     * Backs the grid: the intermediary built in createLoadMoreAdapter holds this same list, which
     * is only cleared and appended to, never replaced.
     */
    List<ItemBean> items = new ArrayList<ItemBean>();

    /**
     * Pages loaded so far: 1 after a refresh, and one more after each successful load-more.
     */
    public int page = 1;

    public class ItemListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
        /**
         * Holds only this response's page and shadows the fragment's cumulative list, hence the
         * qualified AbsItemListFragment.this.items below.
         */
        List<ItemBean> items;
        boolean refresh;

        public ItemListResponseHandler(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void parseDataValue(JsonReader reader) throws IOException {
            this.items = parseItems(reader);
        }

        @Override
        protected void postResult() {
            // Once the view is destroyed the injected views are reset to null, so the result is
            // dropped and only the loading flag is released.
            if (isDetached() || getView() == null) {
                loading = false;
                return;
            }
            if (items == null) items = new ArrayList<ItemBean>();
            // Example: page is 3 and a load-more returns 10 items, so page becomes 4 and the 10
            // items are appended; a refresh instead sets page to 1 and replaces the list.
            if (refresh) {//refresh or load more
                page = 1;
                AbsItemListFragment.this.items.clear();
                sw.setRefreshing(false);
            } else {
                page += 1;
            }
            AbsItemListFragment.this.items.addAll(items);
            if(AbsItemListFragment.this.items.size()<=0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
            // An empty page marks the footer FINISH; any returned items keep it in LOADING.
            if (items.size() == 0) {
                ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
            } else {
                ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
            }
            loading = false;
            // Called last, so the subclass sees the merged list and a cleared loading flag.
            onItemsLoaded();

        }

        @Override
        protected void postFailResult() {
            super.postFailResult();
            loading = false;
            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
            super.onFailure(statusCode, headers, response, e);
            // Same destroyed-view guard as postResult; otherwise the spinner stops and the footer
            // shows FAIL.
            if (isDetached() || getView() == null) {
                loading = false;
                return;
            }
            Log.d(TAG, "load data failure");
            sw.setRefreshing(false);
            loading = false;
            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
        }
    }
}

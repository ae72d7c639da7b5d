/*
 * Lists items two to a row and fetches them a page at a time. loadData hands off to the subclass's
 * loadItems, which sends the request and passes an ItemListResponseHandler with the refresh flag.
 * The handler changes items, page, the empty view, the footer status and loading, then calls
 * onDataLoaded. page and loading are shared between subclass and handler, so subclasses set
 * loading before sending and read page to pick the next one.
 */
package com.shop.ui.collocation;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.calleria.shop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.ItemBean;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseListActivity;
import com.shop.ui.home.adapter.HomeItemItermediary;
import com.shop.ui.home.adapter.ItemIntermediary;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/** A screen listing items two to a row, a page at a time; subclasses say which items. */
public abstract class AbsItemListActivity extends BaseListActivity {
    public String userId;
    /**
     * Number of the last page applied: a refresh sets 1 and each appended page adds 1, so the next
     * request asks for page + 1.
     */
    public int page = 1;
    /**
     * Set by subclasses when a request starts. The handler clears it on success and failure.
     */
    public boolean loading = false;
    /**
     * The same list object the intermediary draws from, so the handler changes it in place rather
     * than replacing it.
     */
    List<ItemBean> items = new ArrayList<ItemBean>();

    public abstract void onDataLoaded();

    protected abstract void loadItems(boolean refresh);

    @Override
    public int getLayout() {
        return R.layout.activity_item_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init, which builds the adapter and wires loading, so requests can use
        // it.
        userId = LoginManager.getInstance(this).getCurrentUid();
        super.init(savedInstanceState);
    }

    @Override
    protected RecyclerViewHeaderFooterAdapter createAdapter() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        ItemIntermediary intermediary = new HomeItemItermediary(items, this, new ItemIntermediary.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position counts header rows. With one header, position 3 maps to items[2].
                ProductDetailActivity.start(AbsItemListActivity.this, items.get(position - adapter.getHeaderCount()).itemId);
            }
        });
        return new RecycleViewHeaderLoadMoreAdapter(this, layoutManager, intermediary);
    }

    @Override
    protected void loadData(boolean refresh) {
        loadItems(refresh);
    }

    protected List<ItemBean> parseItems(JsonReader reader) throws IOException {
        // Data that is not an array, e.g. null or an object, is skipped and read as an empty page.
        // That marks the list finished.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            return new Gson().fromJson(reader, new TypeToken<List<ItemBean>>() {
            }.getType());
        }
        reader.skipValue();
        return new ArrayList<ItemBean>();
    }

    /** Applies a page of items: a refresh replaces the list, another page is appended. */
    public class ItemListResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
        List<ItemBean> results;
        boolean refresh;

        public ItemListResponseHandler(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void parseDataValue(JsonReader reader) throws IOException {
            results = parseItems(reader);
        }

        @Override
        protected void postResult() {
            // Drops the page if the activity is closing.
            if (isFinishing()) return;
            if (refresh) {
                page = 1;
                items.clear();
                sw.setRefreshing(false);
            } else {
                // Raised only on success, so a failed page is asked for again.
                page += 1;
            }
            items.addAll(results);
            if (emptyView != null) {
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(results.isEmpty()
                    ? RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH : RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
            loading = false;
            onDataLoaded();
        }

        @Override
        protected void postFailResult() {
            // The base handler's failure hook: releases the loading flag and spinner and shows
            // FAIL, keeping the items already shown.
            super.postFailResult();
            loading = false;
            sw.setRefreshing(false);
            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
            super.onFailure(statusCode, headers, response, e);
            if (isFinishing()) return;
            sw.setRefreshing(false);
            loading = false;
            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
        }
    }
}

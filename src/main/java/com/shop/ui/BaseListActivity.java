/*
 * Gives subclasses one list screen with an adapter and a loadData(refresh) hook. initViews calls
 * init, which creates and attaches the adapter and ties pull to refresh to loadData(true). It ties
 * reaching the end of the list to loadData(false). initData starts with a refresh.
 */
package com.shop.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;
import butterknife.Optional;

import com.calleria.shop.R;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.widget.VerticalSwipeRefreshLayout;

/**
 * A screen holding one list under the toolbar: pull to refresh, and the next page when the list
 * is scrolled to its end.
 */
public abstract class BaseListActivity extends BaseLeftBackActivity {
    @InjectView(R.id.list)
    public RecyclerView mList;
    @InjectView(R.id.sw)
    public VerticalSwipeRefreshLayout sw;
    @Optional @InjectView(R.id.empty_view)
    public View emptyView;
    /**
     * Created in init. Subclasses use it for the header count and footer status.
     */
    public RecyclerViewHeaderFooterAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_item_list;
    }

    protected abstract RecyclerViewHeaderFooterAdapter createAdapter();

    protected abstract void loadData(boolean refresh);

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * Overridable so subclasses can set fields before super.init, since createAdapter is called
     * from here.
     */
    protected void init(Bundle savedInstanceState) {
        adapter = createAdapter();
        mList.setAdapter(adapter);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 counts only downward scrolls. canScrollVertically(1) is false at the
                // bottom, and each further scroll there calls again, so loadData must drop calls
                // while a page is loading.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadData(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadData(true);
    }
}

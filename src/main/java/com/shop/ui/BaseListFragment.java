/*
 * Base for list screens. setUp builds the subclass adapter, wires pull-to-refresh to
 * loadData(true) and end-of-list scrolling to loadData(false), then makes the first load with
 * refresh set to true. Scroll direction hides or shows the host's floating buttons when the host
 * implements MainUIChangeListener, which is captured in onAttach.
 */
package com.shop.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.ui.home.MainUIChangeListener;
import com.shop.widget.OnRecyclerViewScrollListener;
import com.shop.widget.VerticalSwipeRefreshLayout;

public abstract class BaseListFragment extends BaseFragment {

    @InjectView(R.id.list)
    public RecyclerView mList;
    @InjectView(R.id.sw)
    public VerticalSwipeRefreshLayout sw;
    public RecyclerView.LayoutManager layoutManager;//列表管理器
    public RecyclerViewHeaderFooterAdapter adapter;
    public MainUIChangeListener uiChangeListener;

    protected abstract void loadData(boolean refresh);

    public abstract RecyclerViewHeaderFooterAdapter createAdapter();

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_list_base, null);
        return view;
    }

    protected void setUp() {
        initSwipeColors();
        // createAdapter runs before setAdapter and may configure mList itself, for example by
        // setting its layout manager.
        adapter = createAdapter();
        mList.setAdapter(adapter);

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        mList.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public void onScrollDown() {
                // uiChangeListener stays null when the host does not implement the interface, and
                // scroll events are then ignored.
                if (uiChangeListener != null) {
                    uiChangeListener.hideFloatingButtons();
                }
            }

            @Override
            public void onScrollUp() {
                if (uiChangeListener != null) {
                    uiChangeListener.showFloatingButtons();
                }
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        // The initial load goes through the refresh path, so page counters and lists start fresh.
        loadData(true);
    }

    @SuppressLint("InlinedApi")
    private void initSwipeColors() {
        sw.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate and setUp, so the listener is in place before any
        // scrolling.
        if (context instanceof MainUIChangeListener) {
            uiChangeListener = (MainUIChangeListener) context;
        }
    }
}

/*
 * Base fragment for a pull-to-refresh RecyclerView list that works together with a floating layout
 * found in the parent fragment's view. initData builds the list with a footer, then keeps the
 * list's top padding equal to the floating layout's height while that layout is shown. Scrolling
 * hides or shows the layout and the host's floating buttons, and reaching the end asks for more
 * data. Subclasses supply the row intermediary and loadData, which gets true for the first load
 * and for a pull-to-refresh and false for load-more.
 */
package com.shop.activitys.party;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseFragment;
import com.shop.activitys.home.MainUIChangeListener;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.utils.CommonUtil;
import com.shop.widget.OnRecyclerViewScrollListener;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;

public abstract class BaseListFragment extends BaseFragment {

    public static final int LOAD_TYPE_INIT = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    public static final int LOAD_TYPE_MORE = 3;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.sw)
    VerticalSwipeRefreshLayout sw;
    protected FloatingActionLayout floatingLayout;
    public MainUIChangeListener uiChangeListener;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerViewHeaderFooterAdapter adapter;


    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment's container does not apply layout params
        // here.
        return inflater.inflate(R.layout.fragment_list_base, null);
    }

    @Override
    protected void initData() {

        // Runs first, but its delayed runnable reads floatingLayout a second later, after it has
        // been assigned below.
        setupSwipeRefresh();

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.agv_foot, null);


        // The fragment must be nested inside a parent fragment whose view contains R.id.aa.
        floatingLayout = (FloatingActionLayout) getParentFragment().getView().findViewById(R.id
                .aa);
        layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        IRecyclerViewIntermediary item = createIntermediary();
        // The adapter wraps the subclass's intermediary and adds the footer row after the items.
        adapter = new RecyclerViewHeaderFooterAdapter(layoutManager, item);
        adapter.addFooterView(v);
        mList.setAdapter(adapter);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });


        // leave room for the floating layout above the list
        mList.post(new Runnable() {
            @Override
            public void run() {
                // Posted, so the floating layout has been measured and its height is known.
                mList.setPadding(0, floatingLayout.getHeight(), 0, 0);
                mList.requestLayout();
                mList.invalidate();
            }
        });

        mList.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onHide() {
                // The padding is only touched when it changes, to avoid needless layout passes on
                // every hide.
                if (mList.getPaddingTop() != 0) {
                    mList.setPadding(0, 0, 0, 0);
                    mList.requestLayout();
                    mList.invalidate();

                }
                // uiChangeListener is set only in onAttach, when the host context implements
                // MainUIChangeListener.
                uiChangeListener.hideFloatingButtons();
                floatingLayout.hide(300);
            }

            @Override
            public void onShow() {
                if (mList.getPaddingTop() != floatingLayout.getHeight()) {
                    mList.setPadding(0, floatingLayout.getHeight(), 0, 0);
                    mList.requestLayout();
                    mList.invalidate();
                }
                uiChangeListener.showFloatingButtons();

                floatingLayout.show(300);
            }

            @Override
            public void onLoadMore() {
                // Sent as a load-more; subclasses decide whether a request is already running.
                loadData(false);
            }

            @Override
            public void onScrollChanged(int dx, int dy) {
            }
        });

        // The first load goes through the same refresh path as a pull-to-refresh.
        loadData(true);
    }

    @SuppressLint("InlinedApi")
    private void setupSwipeRefresh() {
        sw.setColorSchemeResources(android.R.color.holo_blue_light, android.R
                        .color.holo_red_light, android.R.color
                        .holo_orange_light,
                android.R.color.holo_green_light);

        // place the refresh indicator below the floating layout once it is measured
        sw.postDelayed(new Runnable() {
            @Override public void run() {
                // Skips the update if the fragment has been detached during the one-second delay.
                if (getActivity() == null) return;
                // The spinner's start and end offsets follow the floating layout's height: with a
                // height of 150 px and dip2px giving 60 for 30 and 80 for 40, it travels from 90
                // to 230 px.
                sw.setProgressViewOffset(
                        false,
                        floatingLayout.getHeight() - CommonUtil.dip2px(getActivity(), 30),
                        floatingLayout.getHeight() + CommonUtil.dip2px(getActivity(), 40));
            }
        }, 1000);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainUIChangeListener) {
            uiChangeListener = (MainUIChangeListener) context;
        }
    }

    /**
     * Called once from initData, before the adapter is built.
     */
    protected abstract IRecyclerViewIntermediary createIntermediary();

    protected abstract void loadData(boolean refresh);

}

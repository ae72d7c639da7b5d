/*
 * Base for home list screens. setUp wires the adapter from createAdapter, pull-to-refresh,
 * scroll-driven showing and hiding of the parent's floating header, and load-more, then starts the
 * first load. The list's top padding follows the header's height while the header is shown and
 * drops to zero while it is hidden, so items are not covered. loadData(true) means a fresh load
 * and loadData(false) means the next page.
 */
package com.shop.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.ui.BaseFragment;
import com.shop.utils.CommonUtil;
import com.shop.widget.OnRecyclerViewScrollListener;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;

public abstract class BaseHomeListFragment extends BaseFragment
{
	@InjectView(R.id.list)
	public RecyclerView mList;
	@InjectView(R.id.sw)
	public VerticalSwipeRefreshLayout sw;
	public RecyclerViewHeaderFooterAdapter adapter;
	public MainUIChangeListener uiChangeListener;
	public RecyclerView.LayoutManager layoutManager;
	protected FloatingActionLayout floatingLayout;

	protected abstract void loadData(boolean first);

	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState)
	{
		// Inflated without a parent, so the layout's root layout parameters are not applied.
		return inflater.inflate(R.layout.fragment_list_base, null);
	}

	@Override
	protected void setUp()
	{
		setupRefresh();
		// Needs the parent fragment's view to exist and to contain R.id.aa. This runs after
		// setupRefresh, but that method's delayed task reads the field only a second later.
		floatingLayout = (FloatingActionLayout) getParentFragment().getView()
				.findViewById(R.id.aa);
		// Subclasses set the layout manager inside createAdapter, so this must come before
		// setAdapter.
		adapter = createAdapter();
		mList.setAdapter(adapter);

		sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				loadData(true);
			}
		});

		// Deferred until after layout, because the header's height is zero before it has been
		// measured.
		mList.post(new Runnable()
		{

			@Override
			public void run()
			{
				mList.setPadding(0, floatingLayout.getHeight(), 0, 0);
				mList.requestLayout();
				mList.invalidate();
			}
		});

		mList.addOnScrollListener(new OnRecyclerViewScrollListener()
		{

			@Override
			public void onScrollUp()
			{
				// Checks the padding first, so a relayout happens only when the padding actually
				// changes, not on every scroll event.
				if (mList.getPaddingTop() != floatingLayout.getHeight())
				{
					mList.setPadding(0, floatingLayout.getHeight(), 0, 0);
					mList.requestLayout();
					mList.invalidate();
				}
				uiChangeListener.showFloatingButtons();
				floatingLayout.show(300);
			}

			@Override
			public void onScrollDown()
			{
				if (mList.getPaddingTop() != 0)
				{
					mList.setPadding(0, 0, 0, 0);
					mList.requestLayout();
					mList.invalidate();
				}
				uiChangeListener.hideFloatingButtons();
				floatingLayout.hide(300);
			}

			@Override
			public void onLoadMore()
			{
				loadData(false);
			}

			@Override
			public void onScrolled(int dx, int dy)
			{
			}
		});
		// Starts the first load only after the adapter and listeners are in place.
		loadData(true);
	}

	protected abstract RecycleViewHeaderLoadMoreAdapter createAdapter();

	@SuppressLint("InlinedApi")
	protected void setupRefresh()
	{
		// 为刷新设置指定的颜色循环
		sw.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		// 刷新选项初始化
		sw.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (getActivity() == null || sw == null)
				{
					return;
				}
				// The spinner travels from 30dp above to 40dp below the header's bottom edge. For
				// example, with a 150px header and dipToPx giving 60 and 80, it moves from 90 to
				// 230.
				sw.setProgressViewOffset(false, floatingLayout.getHeight()
						- CommonUtil.dipToPx(getActivity(), 30),
						floatingLayout.getHeight()
								+ CommonUtil.dipToPx(getActivity(), 40));
			}
		}, 1000);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Stays null when the host does not implement MainUIChangeListener.
		if (context instanceof MainUIChangeListener)
		{
			uiChangeListener = (MainUIChangeListener) context;
		}
	}
}

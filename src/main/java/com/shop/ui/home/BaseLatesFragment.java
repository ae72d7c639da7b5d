/*
 * Base for list screens that, unlike BaseHomeListFragment, create their own two-column staggered
 * grid in setUp before asking the subclass for an adapter. The same flow follows: pull-to-refresh
 * and load-more go to loadData, scrolling shows or hides the parent's floating header and moves
 * the list's top padding with it, and a first loadData(true) runs last. After the first padding is
 * applied, onListLaidOut lets subclasses act once the header height is known.
 */
package com.shop.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.ui.BaseFragment;
import com.shop.utils.CommonUtil;
import com.shop.widget.OnRecyclerViewScrollListener;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;

public abstract class BaseLatesFragment extends BaseFragment
{

	@InjectView(R.id.list)
	public RecyclerView mList;
	@InjectView(R.id.sw)
	public  VerticalSwipeRefreshLayout sw;
	public RecyclerView.LayoutManager layoutManager;
	/**
	 * Typed as the load-more adapter, so subclasses can set its bottom status without a cast.
	 */
	public RecycleViewHeaderLoadMoreAdapter adapter;
	public MainUIChangeListener uiChangeListener;
	protected FloatingActionLayout floatingLayout;
	


	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_list_base, null);
	}

	protected abstract void loadData(boolean first);

	protected abstract RecycleViewHeaderLoadMoreAdapter createAdapter();

	@Override
	protected void setUp()
	{
		setupRefresh();
		// The parent fragment's view must already contain R.id.aa; the delayed task in
		// setupRefresh reads this field a second later.
		floatingLayout = (FloatingActionLayout) getParentFragment().getView()
				.findViewById(R.id.aa);
		// The layout manager is in place before createAdapter, so subclasses may read
		// layoutManager there.
		layoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);
		mList.setLayoutManager(layoutManager);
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
		// Runs after the list's first layout pass, when the header's height has been measured.
		mList.post(new Runnable()
		{
			@Override
			public void run()
			{
				mList.setPadding(0, floatingLayout.getHeight(), 0, 0);
				mList.invalidate();
				// Called once, after the padding is set, from this posted task.
				onListLaidOut();
			}
		});
		mList.addOnScrollListener(new OnRecyclerViewScrollListener()
		{

			@Override
			public void onScrollUp()
			{
				// Changes the padding only when it differs, so ordinary scrolling does not force a
				// relayout.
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
		// Runs last, once the adapter and every listener are attached.
		loadData(true);
	}

	@SuppressLint("InlinedApi")
	private void setupRefresh()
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
				// Skips the offset when the fragment is removing or its view is gone; the callback fires
				// a second after posting, when the fragment may have moved on.
				if (!isRemoving() && getActivity() != null && sw != null)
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
		if (context instanceof MainUIChangeListener)
		{
			uiChangeListener = (MainUIChangeListener) context;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Empty hook that subclasses override; it runs on the main thread after the first top padding
	 * has been applied.
	 */
	public void onListLaidOut()
	{
	};

}

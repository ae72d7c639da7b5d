/*
 * Shows a seller's orders as six swipeable pages under a tab strip, one order list per state
 * value. createView inflates the layout, and setUp then wires the tabs: it builds the pages, gives
 * them and the titles to a pager adapter, and links the strip to the pager. The injected views
 * must therefore be bound before setUp runs.
 */
package com.shop.ui.order.sellers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.home.HerHomePagerAdapter;
import com.shop.ui.BaseFragment;
import com.shop.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 卖家Order 界面
 */
public class SellerOrderFragment extends BaseFragment {

	@InjectView(R.id.tabs)
	SlidingTabLayout tab_strip;
	@InjectView(R.id.vp_pager)
	ViewPager vp_pager;
	/**
	 * Titles are matched to pages by position, so this array and the list from createFragments
	 * must keep the same length and order.
	 */
	private String[] tabTitles = new String[] { "全部", "待付款", "待发货", "待收货",
			"待评价", "退款售后" };

	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_orders, null);
		return v;
	}

	@Override
	protected void setUp() {
		setupTabs();
	}

	/**
	 * Page index maps to state value minus one: the first page gets -1 and the last gets 4, and
	 * each value is sent as the "state" request parameter.
	 */
	private List<Fragment> createFragments() {
		List<Fragment> list = new ArrayList<Fragment>();
		Fragment shoppingCartFragment = SellerOrderListFragment.newInstance(-1);
		Fragment unpayFragment = SellerOrderListFragment.newInstance(0);
		Fragment undeliveryFragment = SellerOrderListFragment.newInstance(1);
		Fragment deliveredFragment = SellerOrderListFragment.newInstance(2);
		Fragment uncommentFragment = SellerOrderListFragment.newInstance(3);
		Fragment afterSaleFragment = SellerOrderListFragment.newInstance(4);
		list.add(shoppingCartFragment);
		list.add(unpayFragment);
		list.add(undeliveryFragment);
		list.add(deliveredFragment);
		list.add(uncommentFragment);
		list.add(afterSaleFragment);
		return list;
	}

	private void setupTabs() {
		// Each tab is inflated from tab_indicator, and its text1 view holds the title.
		tab_strip.setCustomTabView(R.layout.tab_indicator,
				android.R.id.text1);
		tab_strip.setSelectedIndicatorColors(getResources().getColor(
				R.color.tab_indactor));
		tab_strip.setDistributeEvenly(true);
		List<Fragment> fragments = createFragments();
		HerHomePagerAdapter pagerAdapter = new HerHomePagerAdapter(
				getChildFragmentManager(), fragments, tabTitles);
		vp_pager.setAdapter(pagerAdapter);
		tab_strip.setViewPager(vp_pager);
	}
}

/*
 * Serves pager tabs from two caller-supplied lists matched by index: fragments gives each page and
 * the page count, and titles gives the tab label.
 */
package com.shop.adapter.sale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 卖货主页签adapter
 */
public class SaleMainPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;
	private List<String> titles;

	public SaleMainPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least as many entries as fragments, because the page count comes from
		// fragments alone.
		return titles.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}

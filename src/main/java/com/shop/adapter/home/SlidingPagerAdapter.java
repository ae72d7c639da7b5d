/*
 * Serves a replaceable list of fragments and their titles to a ViewPager. updateFragments clears
 * the old fragments from the manager before swapping the list, and titles needs an entry for each
 * position.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SlidingPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;
	private Context context;
	private String[] titles;

	public SlidingPagerAdapter(FragmentManager fm, List<Fragment> fragments,String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles=titles;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged rebuild all pages from the
		// current list.
		return POSITION_NONE;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	public void updateFragments(FragmentManager fm,List<Fragment> newFragments) {
		if(this.fragments!=null) {
			FragmentTransaction ft=fm.beginTransaction();
			for(Fragment f:this.fragments) {
				ft.remove(f);
			}
			ft.commit();
			// Runs the removals at once so the old fragments are gone before the new list takes
			// over.
			fm.executePendingTransactions();
		}
		this.fragments=newFragments;
		notifyDataSetChanged();
	}
}

/*
 * Serves a replaceable list of fragments, each with a tab title, to a ViewPager on the my page.
 * updateFragments removes the current fragments from the manager, swaps in the new list and
 * notifies the pager.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 我的页的VIEWPAGER适配器
 */
public class MyHomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private Context context;
    private String[] titles;

    public MyHomePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment position.
        return titles[position];
    }

    public void updateFragments(FragmentManager fm, List<Fragment> newFragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Executing the transaction now makes sure the old fragments are removed before the
            // new list is swapped in and the pager rebuilds.
            fm.executePendingTransactions();
        }
        this.fragments = newFragments;
        notifyDataSetChanged();
    }
}

/*
 * Pages through a list of fragments with matching titles. FragmentStatePagerAdapter lets
 * off-screen fragments have their state saved and be destroyed.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class HerHomePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private String[] titles;

    public HerHomePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and rebuild all pages on
        // notifyDataSetChanged. updateFragments relies on this to show the new list.
        return POSITION_NONE;
    }


    /**
     * The old fragments are removed in one transaction and executed at once, so they are gone
     * before the list is swapped and the pager rebuilds. titles is left unchanged and getPageTitle
     * indexes it by position, so the new list must not be longer than titles.
     */
    public void updateFragments(FragmentManager fm, List<Fragment> fragmentList) {

        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments)
                ft.remove(f);


            ft.commit();
            fm.executePendingTransactions();
        }

        this.fragments = fragmentList;


        notifyDataSetChanged();
    }

}

/*
 * Builds the home tabs from the server's tab list. On a code of 200 it creates a new pager adapter
 * and adds one fragment per entry with that entry's title. It then gives the pager to the tab
 * strip. Any other code, and any failure, leaves the pager as it was.
 */
package com.shop.ui.home;

import android.support.v4.app.Fragment;

import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.bean.home.TabResponse;
import com.shop.utils.ShopJsonParser;

import org.apache.http.Header;

class HomePageFragment$3 extends TextHttpResponseHandler {
    final HomePageFragment fragment;

    HomePageFragment$3(HomePageFragment outerFragment) {
        fragment = outerFragment;
    }

    /**
     * A failed request leaves the pager and tab strip untouched.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        TabResponse tabResponse = ShopJsonParser.fromJson2(responseString, TabResponse.class);
        if (tabResponse.getCode() == 200) {
            fragment.adapter = new MyFragmentPagerAdapter(fragment.getChildFragmentManager());
            // Entries keep the server's order, which becomes the tab order. callCreateFragment
            // chooses each entry's fragment type.
            for (TabResponse.DataEntity dataEntity : tabResponse.getData())
            {
                Fragment tabFragment = HomePageFragment.callCreateFragment(fragment, dataEntity);
                fragment.adapter.addFragment(tabFragment, dataEntity.getTitle());
            }
            fragment.pager.setAdapter(fragment.adapter);
            // The strip is given the pager only after the new adapter is set, so it sees the new
            // pages.
            fragment.tabs.setViewPager(fragment.pager);
        }
    }
}

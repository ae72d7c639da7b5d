/*
 * Shows the buyer's orders as six swipeable pages with a tab strip above them. initData calls
 * initTabs, which styles the strip, builds one OrderListFragment per title, wraps the fragments
 * and titles in a pager adapter and binds the strip to the pager.
 */
package com.shop.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.home.HerHomePagerAdapter;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的购买界面
 */
public class MyBuyActivity extends BaseLeftBackActivity {
    @InjectView(R.id.tabs)
    SlidingTabLayout tab_strip;
    @InjectView(R.id.vp_pager)
    ViewPager vp_pager;

    /**
     * Holds one label per page, so its length must match the number of fragments createFragments
     * returns, which is six.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价", "退款售后"};


    @Override
    public int getLayout() {
        return R.layout.activity_my_buy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setTitle("我买的");
    }

    @Override
    protected void initData() {
        initTabs();
    }

    private List<Fragment> createFragments()
    {
        List<Fragment> mFragments = new ArrayList<>();
        // The arguments run -1, then 0 to 4, in the same order as titles, so the first tab gets -1
        // and each later tab gets the next number.
        Fragment fragment1 = OrderListFragment.newInstance(-1);
        Fragment fragment2 = OrderListFragment.newInstance(0);
        Fragment fragment3 = OrderListFragment.newInstance(1);
        Fragment fragment4 = OrderListFragment.newInstance(2);
        Fragment fragment5 = OrderListFragment.newInstance(3);
        Fragment fragment6 = OrderListFragment.newInstance(4);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        mFragments.add(fragment6);

        return mFragments;

    }

    private void initTabs()
    {
        // Each tab is inflated from tab_indicator, with its label placed in text1.
        tab_strip.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        tab_strip.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indactor));
        tab_strip.setDistributeEvenly(true);

        List<Fragment> mFragmentList = createFragments();

        HerHomePagerAdapter mAdapter = new HerHomePagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        // The pager gets its adapter before it is handed to the strip, so its pages already exist
        // when the strip is bound.
        vp_pager.setAdapter(mAdapter);
        tab_strip.setViewPager(vp_pager);

    }
}

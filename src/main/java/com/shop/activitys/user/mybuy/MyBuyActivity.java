/*
 * Presents the user's purchases as six tabbed pages. initView sets the title. initData builds one
 * fragment per purchase state, passes them with the matching titles to HerHomePagerAdapter on the
 * ViewPager, and links the tab strip to that pager. The fragment list and the titles array are
 * paired by index, so both must keep the same order and length.
 */
package com.shop.activitys.user.mybuy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.adapter.home.HerHomePagerAdapter;
import com.shop.fragment.mybuy.MbAllFragment;
import com.shop.fragment.mybuy.MbRefundAfterSaleFragment;
import com.shop.fragment.mybuy.MbToBeEvaluatedFragment;
import com.shop.fragment.mybuy.MbToBePaidFragment;
import com.shop.fragment.mybuy.MbToBeShippedFragment;
import com.shop.fragment.mybuy.MbToBeTakeDeliveryFragment;
import com.shop.widget.pagertab.MyBuyAndSellPageSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我买的
 */
public class MyBuyActivity extends BaseLeftBackActivity {
    @InjectView(R.id.tab_strip)
    MyBuyAndSellPageSlidingTabStrip tab_strip;
    @InjectView(R.id.vp_pager)
    ViewPager vp_pager;  //ViewPager

    /**
     * Index i labels fragment i from createFragments: index 0 is the all view and index 5 the
     * refund/after-sale view.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价", "退款售后"};

    @Override
    public int getLayout() {
        return R.layout.mybuy_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("我买的");
    }

    @Override
    protected void initData() {
        setupViewPager();
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        MbAllFragment mbAllFragment = new MbAllFragment();                     //全部
        MbToBePaidFragment mbToBePaidFragment = new MbToBePaidFragment();      //待付款
        MbToBeShippedFragment mbToBeShippedFragment = new MbToBeShippedFragment();   // 待发货
        MbToBeTakeDeliveryFragment mbToBeTakeDeliveryFragment = new MbToBeTakeDeliveryFragment();   //待收货
        MbToBeEvaluatedFragment mbToBeEvaluatedFragment = new MbToBeEvaluatedFragment();  //待评价
        MbRefundAfterSaleFragment mbRefundAfterSaleFragment = new MbRefundAfterSaleFragment(); //退款售后

        // The add order sets the page order and must match titles.
        fragments.add(mbAllFragment);
        fragments.add(mbToBePaidFragment);
        fragments.add(mbToBeShippedFragment);
        fragments.add(mbToBeTakeDeliveryFragment);
        fragments.add(mbToBeEvaluatedFragment);
        fragments.add(mbRefundAfterSaleFragment);

        return fragments;
    }

    private void setupViewPager() {
        // Converts 6 dp to pixels for the current screen density, e.g. 12 px at density 2.0; the
        // cast truncates any fraction.
        int mPageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());  //6DP

        List<Fragment> fragments = createFragments();
        HerHomePagerAdapter adapter = new HerHomePagerAdapter(getSupportFragmentManager(), fragments, titles);  //ViewPager适配器
        vp_pager.setAdapter(adapter);
        // Passes the inherited screenWidth to the tab strip before the strip is linked to the
        // pager.
        tab_strip.setDoubleSize(screenWidth);
        vp_pager.setPageMargin(mPageMargin);  //设置界面的间距
        // Runs after setAdapter, so the pager already has its pages when the strip is attached.
        tab_strip.setViewPager(vp_pager);
    }

}

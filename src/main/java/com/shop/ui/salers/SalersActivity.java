/*
 * Shows the four introduction pages for selling under a tab strip, and the next button leaves for
 * SelfSaleActivity. initViews fills the parallel fragment and title lists and hands both to
 * SaleMainPagerAdapter. It then attaches the pager to the strip and hides the keyboard whenever
 * pages scroll.
 */
package com.shop.ui.salers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.adapter.sale.SaleMainPagerAdapter;
import com.shop.fragment.sale.IntroduceProductFragment;
import com.shop.utils.SoftInputUtil;
import com.shop.widget.pagertab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖货简介的主页面
 */
public class SalersActivity extends BaseSaleActivity {

    /**
     * Filled from the layout by SalersActivity$$ViewInjector and set to null by its reset, so it
     * is usable only while bound.
     */
    @InjectView(R.id.sale_main_tab_strip)
    PagerSlidingTabStrip mViewTabs;

    @InjectView(R.id.sale_main_view_pager)
    ViewPager mViewPager;

    /**
     * Parallel to tabTitles: fragment i is shown under title i, so both lists must stay the same
     * length and order.
     */
    private List<Fragment> fragments;
    /**
     * Title i names page i of fragments.
     */
    private List<String> tabTitles;
    private SaleMainPagerAdapter pagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_sale_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // 注入
        initFragments();
        // Both lists must exist before the adapter is built on the next line, or it receives null.
        initTabTitles();

        // 准备Viewpager内容
        pagerAdapter = new SaleMainPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // The strip reads the pager's adapter, so setAdapter must come first.
        mViewTabs.setViewPager(mViewPager);
        // The listener is set on the strip rather than the pager, so the strip can keep driving
        // its own indicator from the pager's events.
        mViewTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Called many times during each drag, so hideSoftInput also runs repeatedly.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 滚动时把键盘收起来
                SoftInputUtil.hideSoftInput(SalersActivity.this);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewTabs.setTextSize(16);
        // 初始化标题
        setTitle("想卖");

    }

    /**
     * 添加待注入的Fragments
     */
    private void initFragments() {
        // Rebuilt on every initViews call, so the list always starts empty.
        fragments = new ArrayList<Fragment>();
        // Order here is tab order: page 0 is this fragment, under "了解".
        fragments.add(new IntroduceProductFragment());
        fragments.add(new IntroduceBrandFragment());
        fragments.add(new IntroducePricingFragment());
        // Four pages here; adding one needs a matching title in initTabTitles.
        fragments.add(new IntroduceCommissionFragment());
    }

    /**
     * 添加TabTitles
     */
    private void initTabTitles() {
        tabTitles = new ArrayList<String>();
        // Same order as initFragments; for example, "物流" heads the fourth page,
        // IntroduceCommissionFragment.
        tabTitles.add("了解");
        tabTitles.add("品牌");
        tabTitles.add("定价");
        tabTitles.add("物流");
    }

    /**
     * 跳转
     */
    @OnClick(R.id.btn_next)
    void next() {
        // This menu is closed after starting the next screen, so Back from there skips it.
        startActivity(new Intent(this, SelfSaleActivity.class));
        finish();
    }
}

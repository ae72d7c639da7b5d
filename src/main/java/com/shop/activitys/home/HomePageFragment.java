/*
 * Builds the home screen: a tab strip over a three-page ViewPager holding fresh goods, hot goods
 * and live show, plus toolbar buttons. createView inflates the layout and records the screen
 * width. setupViews then styles the tabs, fills the adapter, links the tabs to the pager, and
 * wires the toolbar clicks. A page change shows or hides the floating buttons through the
 * inherited uiChangeListener, and the live-show page reaches into this fragment's view for the
 * floating layout.
 */
package com.shop.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.activitys.cart.ShoppingCartActivity;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.fragment.HotDorFragment;
import com.shop.fragment.PrereleaseFragment;
import com.shop.widget.SlidingTabLayout;
import com.shop.widget.floating.FloatingActionLayout;

public class HomePageFragment extends BaseToolBarFragment {

    MyFragmentPagerAdapter pagerAdapter;
    PrereleaseFragment prereleaseFragment;
    HotDorFragment hotDorFragment;
    LiveShowFragment liveShowFragment;
    @InjectView(R.id.pager_home)
    ViewPager pager;
    @InjectView(R.id.tabs)
    SlidingTabLayout tabs;
    @InjectView(R.id.aa)
    FloatingActionLayout floatingLayout;

    @InjectView(R.id.iv_bar_center)
    RelativeLayout iv_bar_center;
    @InjectView(R.id.iv_bar_left)
    ImageView iv_bar_left;
    @InjectView(R.id.logo_heart)
    ImageView logo_heart;

    /**
     * Pixel width of the display, captured in createView.
     */
    protected int screenWidth;

    /**
     * This method is reached through the injector's click listener on iv_bar_right.
     */
    @OnClick(R.id.iv_bar_right) void openShoppingCart() {
        ShoppingCartActivity.start(getActivity());
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, null);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        return view;
    }

    @Override
    protected void setupViews() {
        // Converts 4dp into pixels for the gap between pages, for example 8 px on a display whose
        // density is 2.0. The cast truncates any fraction.
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        tabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indactor));
        tabs.setDistributeEvenly(true);
        pager.setPageMargin(margin);
        // With three pages, a limit of 3 keeps every page alive, so the web page and list state
        // are not rebuilt while swiping.
        pager.setOffscreenPageLimit(3);
        hotDorFragment = new HotDorFragment();
        prereleaseFragment = new PrereleaseFragment();
        liveShowFragment = new LiveShowFragment();
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls sets the tab order: index 0 is fresh goods, 1 is hot
        // goods and 2 is live show.
        pagerAdapter.addFragment(prereleaseFragment, getResString(R.string.fresh_goods));
        pagerAdapter.addFragment(hotDorFragment, getResString(R.string.hot_goods));
        pagerAdapter.addFragment(liveShowFragment, getResString(R.string.live_show));
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The floating buttons are hidden while the last tab is shown
                if (pager.getCurrentItem() == (pager.getChildCount() - 1)) {
                    uiChangeListener.hideFloatingButtons();
                } else {
                    floatingLayout.show(200);
                    uiChangeListener.showFloatingButtons();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        iv_bar_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiChangeListener.toggleCategoryTab();
            }
        });

        iv_bar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar button also opens the shopping cart, but through an explicit
                // Intent and startIntent rather than ShoppingCartActivity.start.
                Intent BuySell=new Intent(getActivity(), ShoppingCartActivity.class);
                startIntent(BuySell);
            }
        });

        // Hands the heart logo view to the base-class setupLogo.
        setupLogo(logo_heart);


    }
}

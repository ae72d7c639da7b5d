/*
 * Page listener for the home tab strip that hides the floating buttons on the last tab and shows
 * them on any other tab.
 */
package com.shop.ui.home;

import android.support.v4.view.ViewPager;

class HomePageFragment$1 implements ViewPager.OnPageChangeListener {
    final HomePageFragment fragment;

    HomePageFragment$1(HomePageFragment main_fragment) {
        fragment = main_fragment;
    }

    /**
     * Only selection matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Last page returns early, so floatingLayout.show and showFloatingButtons run only for other pages.
        if (fragment.pager.getCurrentItem() == fragment.pager.getAdapter().getCount() - 1) {
            // The check compares the pager's current item with the adapter's count instead of
            // using position. For example, with 5 tabs, selecting index 4 hides the buttons.
            fragment.uiChangeListener.hideFloatingButtons();
            return;
        }


        fragment.floatingLayout.show(200);
        fragment.uiChangeListener.showFloatingButtons();


    }
}

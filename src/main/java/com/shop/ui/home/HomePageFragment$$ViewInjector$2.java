/*
 * Click listener for the center bar icon that forwards to HomePageFragment.openSearch. Its
 * ButterKnife debouncing base filters rapid repeat clicks before calling doClick.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final HomePageFragment$$ViewInjector injector;
    final HomePageFragment target;

    HomePageFragment$$ViewInjector$2(HomePageFragment$$ViewInjector injector2, HomePageFragment homePageFragment) {
        injector = injector2;
        target = homePageFragment;
    }

    @Override
    public void doClick(View view) {
        target.openSearch();
    }
}

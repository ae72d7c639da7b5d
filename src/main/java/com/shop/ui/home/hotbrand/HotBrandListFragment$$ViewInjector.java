/*
 * Binds HotBrandListFragment's list and its swipe-refresh container. inject finds each id in the
 * source as a required view, casts it to the field's type and assigns it. reset sets both fields
 * back to null.
 */
package com.shop.ui.home.hotbrand;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.VerticalSwipeRefreshLayout;

/**
 * Finder 查找器 注入 清除
 */
public class HotBrandListFragment$$ViewInjector<T extends HotBrandListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.hot_listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.hot_listView, "field 'hot_listView'"), R.id.hot_listView, "field 'hot_listView'");
        target.vsw_hotbrand = (VerticalSwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.vsw_hotbrand, "field 'vsw_hotbrand'"), R.id.vsw_hotbrand, "field 'vsw_hotbrand'");
    }

    @Override
    public void reset(T target) {
        target.hot_listView = null;
        target.vsw_hotbrand = null;
    }
}

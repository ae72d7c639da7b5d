/*
 * Binds HomePageFragment's pager, tab strip, floating layout and left bar icon after the parent
 * injector runs. It also attaches click listeners to the right and center bar icons, which call
 * openShopCar and openSearch. Those two icons are looked up only to attach listeners and are never
 * stored in fields.
 */
package com.shop.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.SlidingTabLayout;
import com.shop.widget.floating.FloatingActionLayout;

public class HomePageFragment$$ViewInjector<T extends HomePageFragment> extends BaseToolBarFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        target.pager = ((ViewPager)finder.castView(finder.findRequiredView(source, R.id.pager_home, "field 'pager'"), R.id.pager_home, "field 'pager'"));
        target.tabs = ((SlidingTabLayout)finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'"));
        // The floating layout is looked up under the id aa, and its error text names aa rather
        // than floatingLayout.
        target.floatingLayout = ((FloatingActionLayout)finder.castView(finder.findRequiredView(source, R.id.aa, "field 'aa'"), R.id.aa, "field 'aa'"));
        target.iv_bar_left = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_bar_left, "field 'iv_bar_left'"), R.id.iv_bar_left, "field 'iv_bar_left'"));
        ((View)finder.findRequiredView(source, R.id.iv_bar_right, "method 'openShopCar'")).setOnClickListener(new HomePageFragment$$ViewInjector$1(this, target));
        ((View)finder.findRequiredView(source, R.id.iv_bar_center, "method 'openSearch'")).setOnClickListener(new HomePageFragment$$ViewInjector$2(this, target));
    }

    /**
     * Only the four stored fields are cleared. The listeners on the right and center icons are
     * left attached to their views.
     */
    @Override
    public void reset(T target) {
        super.reset(target);
        target.pager = null;
        target.tabs = null;
        target.floatingLayout = null;
        target.iv_bar_left = null;
    }
}

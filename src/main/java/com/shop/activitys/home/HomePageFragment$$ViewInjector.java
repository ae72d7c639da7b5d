/*
 * Binds HomePageFragment's pager, tab strip, floating layout and toolbar views from the inflated
 * layout, after the base class has bound its own views. It also routes clicks on iv_bar_right to
 * openShoppingCart, and reset clears every bound field. Each lookup uses findRequiredView, so a
 * layout without one of these ids makes inject fail instead of leaving a field null.
 */
package com.shop.activitys.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.widget.SlidingTabLayout;
import com.shop.widget.floating.FloatingActionLayout;

public class HomePageFragment$$ViewInjector<T extends HomePageFragment> extends BaseToolBarFragment$$ViewInjector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so base-class views are bound before the fields of this
        // subclass.
        super.inject(finder, target, source);
        target.pager = ((ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.pager_home, "field 'pager'"),
                R.id.pager_home, "field 'pager'"));
        target.tabs = ((SlidingTabLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"),
                R.id.tabs, "field 'tabs'"));
        target.floatingLayout = ((FloatingActionLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa, "field 'aa'"),
                R.id.aa, "field 'aa'"));
        target.iv_bar_center = ((RelativeLayout) finder.castView(finder
                .findRequiredView(source, R.id.iv_bar_center, "field 'iv_bar_center'"),
                R.id.iv_bar_center, "field 'iv_bar_center'"));
        target.iv_bar_left = ((ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_bar_left, "field 'iv_bar_left'"),
                R.id.iv_bar_left, "field 'iv_bar_left'"));
        target.logo_heart = ((ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.logo_heart, "field 'logo_heart'"),
                R.id.logo_heart, "field 'logo_heart'"));
        ((View) finder.findRequiredView(source, R.id.iv_bar_right, "method 'openShopCar'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops a click that follows too closely on another
                    // one, so a double tap opens the cart only once.
                    public void doClick(View view) {
                        target.openShoppingCart();
                    }
                });
    }

    /**
     * Only the fields are nulled. The click listener stays attached to the view itself.
     */
    public void reset(T target) {
        super.reset(target);
        target.pager = null;
        target.tabs = null;
        target.floatingLayout = null;
        target.iv_bar_center = null;
        target.iv_bar_left = null;
        target.logo_heart = null;
    }
}

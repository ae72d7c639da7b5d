/*
 * Binds ClosetPartyFragment's four view fields from its layout and clears them again. inject looks
 * up each id with findRequiredView, casts the view to the field's type with castView and stores
 * it. reset sets the same four fields back to null. Both run the base toolbar fragment's version
 * first, so its views are handled before these.
 */
package com.shop.activitys.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ClosetPartyFragment$$ViewInjector<T extends com.shop.activitys.home.ClosetPartyFragment> extends BaseToolBarFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");

        view = finder.findRequiredView(source, R.id.pager_party, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager_party, "field 'viewPager'");

        view = finder.findRequiredView(source, R.id.iv_bar_right, "field 'ivBarRight'");
        target.ivBarRight = finder.castView(view, R.id.iv_bar_right, "field 'ivBarRight'");

        view = finder.findRequiredView(source, R.id.aa, "field 'aa'");
        target.floatingLayout = finder.castView(view, R.id.aa, "field 'aa'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.tabs = null;
        target.viewPager = null;
        target.ivBarRight = null;
        target.floatingLayout = null;
    }
}

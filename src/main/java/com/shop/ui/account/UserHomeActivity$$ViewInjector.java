/*
 * Binds UserHomeActivity's profile views (the avatar, username, info and description text), its
 * SlidingTabLayout and its ViewPager from the layout, and sets them all back to null on reset. The
 * base injector runs first in both inject and reset, so the base activity's views are handled
 * before these.
 */
package com.shop.ui.account;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.SlidingTabLayout;

public class UserHomeActivity$$ViewInjector<T extends UserHomeActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // Every view is required: a missing id makes findRequiredView fail, and castView fails if
        // the view has the wrong type. Because of this, bindUserInfo can use these fields without
        // null checks.
        target.ivAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvUsername = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.tvDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tabs = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.pagerHome = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.pager_home, "field 'pagerHome'"), R.id.pager_home, "field 'pagerHome'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.ivAvatar = null;
        target.tvUsername = null;
        target.tvInfo = null;
        target.tvDesc = null;
        target.tabs = null;
        target.pagerHome = null;
    }
}

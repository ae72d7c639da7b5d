/*
 * Binds the five setting rows of the account-settings screen to their layout ids after the parent
 * injector's views, and nulls them again in reset so the activity no longer keeps them.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class MyZhangHaoSetActivity$$ViewInjector<T extends MyZhangHaoSetActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        // The parent injector runs first, so the inherited views are bound before these rows.
        super.inject(finder, target, source);

        View view;
        // Each lookup fails with its quoted description if the layout lacks the id, so all five
        // rows must exist in zhanghaoset_activity.
        view = finder.findRequiredView(source, R.id.zhanghaoset_editzhanghao, "field 'zhanghaoset_editzhanghao'");
        target.zhanghaoset_editzhanghao = finder.castView(view, R.id.zhanghaoset_editzhanghao, "field 'zhanghaoset_editzhanghao'");
        view = finder.findRequiredView(source, R.id.zhanghaoset_userpassword, "field 'zhanghaoset_userpassword'");
        target.zhanghaoset_userpassword = finder.castView(view, R.id.zhanghaoset_userpassword, "field 'zhanghaoset_userpassword'");
        view = finder.findRequiredView(source, R.id.zhanghaoset_shouhuo, "field 'zhanghaoset_shouhuo'");
        target.zhanghaoset_shouhuo = finder.castView(view, R.id.zhanghaoset_shouhuo, "field 'zhanghaoset_shouhuo'");
        // MyZhangHaoSetActivity treats this row as logout.
        view = finder.findRequiredView(source, R.id.zhanghaoset_qujian, "field 'zhanghaoset_qujian'");
        target.zhanghaoset_qujian = finder.castView(view, R.id.zhanghaoset_qujian, "field 'zhanghaoset_qujian'");
        view = finder.findRequiredView(source, R.id.zhanghaoset_zhifuset, "field 'zhanghaoset_zhifuset'");
        target.zhanghaoset_zhifuset = finder.castView(view, R.id.zhanghaoset_zhifuset, "field 'zhanghaoset_zhifuset'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Every row bound in inject is nulled here, after the parent's reset, and a newly added
        // row must be cleared too.
        target.zhanghaoset_editzhanghao = null;
        target.zhanghaoset_userpassword = null;
        target.zhanghaoset_shouhuo = null;
        target.zhanghaoset_qujian = null;
        target.zhanghaoset_zhifuset = null;
    }
}

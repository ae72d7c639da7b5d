/*
 * Binds and unbinds the two views MyBuyActivity declares for ButterKnife. inject calls the parent
 * injector, then finds each required view by id, casts it to the field's type and assigns it to
 * the target. reset calls the parent reset and nulls both fields, so the activity keeps no view
 * references afterwards.
 */
package com.shop.activitys.user.mybuy;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class MyBuyActivity$$ViewInjector<T extends com.shop.activitys.user.mybuy.MyBuyActivity>
                                                   extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // The cast type must match the view class used for tab_strip in the layout, or castView
        // fails when inject runs.
        target.tab_strip =
                (com.shop.widget.pagertab.MyBuyAndSellPageSlidingTabStrip) finder.castView(finder.findRequiredView(source,
                                                                                                                   R.id.tab_strip,
                                                                                                                   "field 'tab_strip'"),
                                                                                           R.id.tab_strip,
                                                                                           "field 'tab_strip'");
        target.vp_pager =
                (android.support.v4.view.ViewPager) finder.castView(finder.findRequiredView(source,
                                                                                            R.id.vp_pager,
                                                                                            "field 'vp_pager'"),
                                                                    R.id.vp_pager,
                                                                    "field 'vp_pager'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        // Every field bound in inject is cleared here, so a field added there needs a matching
        // line.
        target.tab_strip = null;
        target.vp_pager = null;
    }

}

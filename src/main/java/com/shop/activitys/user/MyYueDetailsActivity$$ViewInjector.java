/*
 * Binds the home link, the entry list and the empty-state panel of the balance history screen
 * after the parent injector's views, then nulls them again in reset.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class MyYueDetailsActivity$$ViewInjector<T extends MyYueDetailsActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.jumphome, "field 'jumphome'");
        target.jumphome = finder.castView(view, R.id.jumphome, "field 'jumphome'");
        // MyYueDetailsActivity$2 fills this list when the server reports entries.
        view = finder.findRequiredView(source, R.id.lv_myyued, "field 'lv_myyued'");
        target.lv_myyued = finder.castView(view, R.id.lv_myyued, "field 'lv_myyued'");
        // The empty-state panel is hidden once entries arrive.
        view = finder.findRequiredView(source, R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'");
        target.rl_myyued_nothaveany = finder.castView(view, R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // The fields cleared here match those bound in inject, after the parent's reset.
        target.jumphome = null;
        target.lv_myyued = null;
        target.rl_myyued_nothaveany = null;
    }
}

/*
 * Binds five views to SelectPartyItemsActivity's fields: a parent layout, a toolbar, the goods
 * grid, the next button and the count label. It first lets the parent injector bind the base
 * activity's views, and reset clears both levels.
 */
package com.shop.activitys.party;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.NoScrollGridView;

public class SelectPartyItemsActivity$$ViewInjector<T extends SelectPartyItemsActivity> extends
        BaseLeftBackActivity$$ViewInjector<T> {

    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binds its own fields first, so those are already set when this class's
        // fields are filled.
        super.inject(finder, target, source);

        target.ll_parent = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'"),
                R.id.ll_parent, "field 'll_parent'");
        target.toolbar = (Toolbar) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.childGrid = (NoScrollGridView) finder.castView(
                (View) finder.findRequiredView(source, R.id.child_grid, "field 'childGrid'"),
                R.id.child_grid, "field 'childGrid'");
        target.btnNext = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'"),
                R.id.btn_next, "field 'btnNext'");
        // Each lookup fails if its id is missing from the layout, and castView checks the view's
        // type.
        target.tvSelectCount = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tv_select_count, "field 'tvSelectCount'"),
                R.id.tv_select_count, "field 'tvSelectCount'");
    }

    public void reset(T target) {
        // Clears the base fields first, then this class's fields, so no view references remain
        // after reset.
        super.reset(target);

        target.ll_parent = null;
        target.toolbar = null;
        target.childGrid = null;
        target.btnNext = null;
        target.tvSelectCount = null;
    }
}

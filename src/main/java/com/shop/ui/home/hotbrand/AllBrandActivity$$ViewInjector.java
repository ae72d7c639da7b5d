/*
 * Binds AllBrandActivity's four views. inject first lets the base activity's injector bind its own
 * fields. It then finds each view here by id in the source as a required view, casts it to the
 * field's type and assigns it. reset clears the base fields first and then sets these four back to
 * null.
 */
package com.shop.ui.home.hotbrand;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.ClearEditText;
import com.shop.widget.SectionBarView;

public class AllBrandActivity$$ViewInjector<T extends AllBrandActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        target.filter_edit = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.filter_edit, "field 'filter_edit'"), R.id.filter_edit, "field 'filter_edit'");
        // Field and id names differ here: the list comes from allbrand_lv and the side bar from
        // allbrand_scbar.
        target.sortListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.allbrand_lv, "field 'sortListView'"), R.id.allbrand_lv, "field 'sortListView'");
        target.sideBar = (SectionBarView) finder.castView(finder.findRequiredView(source, R.id.allbrand_scbar, "field 'sideBar'"), R.id.allbrand_scbar, "field 'sideBar'");
        target.dialog = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_allbrand_dialog, "field 'dialog'"), R.id.tv_allbrand_dialog, "field 'dialog'");

    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.filter_edit = null;
        target.sortListView = null;
        target.sideBar = null;
        target.dialog = null;
    }
}

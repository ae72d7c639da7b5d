/*
 * Binds the edit page's title bar, content container and save button from the inflated layout onto
 * the activity's fields, and clears them again on reset. Both methods call the parent injector
 * first, so inherited fields are handled in the same pass.
 */
package com.shop.activitys.newSale.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.CustomTitleBar;

public class BaseEditInformationActivity$$ViewInjector<T extends BaseEditInformationActivity>
        extends BaseLeftBackActivity$$ViewInjector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // findRequiredView throws if the id is absent and names the field in its message, so a
        // layout missing any of these three ids fails at injection rather than later.
        target.mTopBarView = (CustomTitleBar) finder.castView(finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'"), R.id.custom_title_bar, "field 'mTopBarView'");
        target.mViewContainer = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.edit_view_container, "field 'mViewContainer'"), R.id.edit_view_container, "field 'mViewContainer'");
        target.btnSace = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_save, "field 'btnSace'"), R.id.btn_save, "field 'btnSace'");

    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mTopBarView = null;
        target.mViewContainer = null;
        target.btnSace = null;

    }
}

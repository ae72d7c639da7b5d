/*
 * Binds mBrandListView to the required list view with id introduce_brand_list in the source,
 * failing if it is absent or not a ListView, and reset sets the field to null so the view is
 * released.
 */
package com.shop.ui.salers;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class IntroduceBrandFragment$$ViewInjector<T extends IntroduceBrandFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.introduce_brand_list, "field 'mBrandListView'");
        target.mBrandListView = finder.castView(view, R.id.introduce_brand_list, "field 'mBrandListView'");
    }

    @Override public void reset(T target) {
        target.mBrandListView = null;
    }
}

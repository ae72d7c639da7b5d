/*
 * Binds the wish-list activity's expandable list field to its layout view once the parent injector
 * has bound its own views, and clears that field on reset after the parent resets.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class WishListActivity$$ViewInjector<T extends WishListActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // A required lookup, so injection fails if the layout lacks this id; the text names the
        // field in that error.
        target.wishlistview = (ExpandableListView) finder.castView(finder.findRequiredView(source, R.id.wishlistview, "field 'wishlistview'"), R.id.wishlistview, "field 'wishlistview'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Drops the activity's reference to the view.
        target.wishlistview = null;
    }
}

/*
 * Binds and unbinds the wishlistview field of a WishListActivity for ButterKnife. inject first
 * lets the parent injector bind its own views, then looks the view up by id, casts it to
 * ExpandableListView and stores it on the target. reset clears the parent's fields, then nulls
 * this one.
 */
package com.shop.activitys.user;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class WishListActivity$$ViewInjector<T extends com.shop.activitys.user.WishListActivity>
                                    extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // findRequiredView fails when the layout has no such id, so after inject returns this
        // field is set.
        target.wishlistview =
                (android.widget.ExpandableListView) finder.castView(finder.findRequiredView(source,
                                                                                            R.id.wishlistview,
                                                                                            "field 'wishlistview'"),
                                                                    R.id.wishlistview,
                                                                    "field 'wishlistview'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.wishlistview = null;
    }

}

/*
 * Binds CartCouponActivity's list view from the inflated layout after the base class bindings, and
 * clears that field on reset so the activity no longer holds the view.
 */
package com.shop.activitys.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class CartCouponActivity$$ViewInjector<T extends com.shop.activitys.cart.CartCouponActivity> extends com.shop.activitys.BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Fails if the layout lacks this id; the cast then matches the field's ListView type.
        view = finder.findRequiredView(source, R.id.listview_myintegal, "field 'listview_myintegal'");
        target.listview_myintegal = finder.castView(view, R.id.listview_myintegal, "field 'listview_myintegal'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.listview_myintegal = null;
    }
}

/*
 * Binds the holder's image field to the required view with id img in the given source, failing if
 * it is absent or of the wrong type; reset sets the field back to null.
 */
package com.shop.ui.product.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ProductImagePagerAdapter$ViewHolder$$ViewInjector<T extends ProductImagePagerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'image'");
        target.image = finder.castView(view, R.id.img, "field 'image'");
    }

    @Override public void reset(T target) {
        target.image = null;
    }
}

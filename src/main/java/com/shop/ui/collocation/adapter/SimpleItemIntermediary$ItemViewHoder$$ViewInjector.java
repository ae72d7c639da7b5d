/*
 * Binds the image, size, title and price views of an item row to a
 * SimpleItemIntermediary.ItemViewHoder, and clears them again in reset. The binding happens when
 * the holder's constructor calls ButterKnife.inject on the row view, and each id must be present
 * in the layout.
 */
package com.shop.ui.collocation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SimpleItemIntermediary$ItemViewHoder$$ViewInjector<T extends SimpleItemIntermediary.ItemViewHoder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.image = finder.castView(finder.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'");
        // The field name tv_size appears in the failure message exactly as it is declared.
        target.tv_size = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    }

    @Override public void reset(T target) {
        target.image = null;
        target.tv_size = null;
        target.tvTitle = null;
        target.tvPrice = null;
    }
}

/*
 * Binds and clears the sizeImage field of a SizeImageActivity. inject finds the required view by
 * id and casts it to ImageView, and reset sets the field back to null.
 */
package com.shop.ui.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SizeImageActivity$$ViewInjector<T extends SizeImageActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.sizeImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.sizeImage, "field 'sizeImage'"),
				R.id.sizeImage, "field 'sizeImage'");
	}

	@Override
	public void reset(T target) {
		target.sizeImage = null;
	}
}

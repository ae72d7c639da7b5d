/*
 * Binds SizeImageActivity's sizeImage field to the view with id sizeImage in inject, and clears it
 * to null in reset; the lookup fails if that id is missing.
 */
package com.shop.activitys.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SizeImageActivity$$ViewInjector<T extends SizeImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.sizeImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.sizeImage, "field 'sizeImage'"), R.id.sizeImage, "field 'sizeImage'");
  }

  @Override public void reset(T target) {
    target.sizeImage = null;
  }
}

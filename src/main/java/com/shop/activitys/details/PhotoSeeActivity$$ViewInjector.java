/*
 * Binds the four views of PhotoSeeActivity by resource id: inject looks each one up in the source,
 * casts it to the field's type and stores it on the target, and reset sets the same four fields
 * back to null.
 */
package com.shop.activitys.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.aviewpager.JellyViewPager;

public class PhotoSeeActivity$$ViewInjector<T extends PhotoSeeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is absent, so the
    // activity's layout must contain all four ids.
    target.jellypager = (JellyViewPager) finder.castView(finder.findRequiredView(source, R.id.jellypager, "field 'jellypager'"), R.id.jellypager, "field 'jellypager'");
    target.ll_photo = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'"), R.id.ll_photo, "field 'll_photo'");
    target.iv_right = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
    target.iv_left = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
  }

  @Override public void reset(T target) {
    target.jellypager = null;
    target.ll_photo = null;
    target.iv_right = null;
    target.iv_left = null;
  }
}

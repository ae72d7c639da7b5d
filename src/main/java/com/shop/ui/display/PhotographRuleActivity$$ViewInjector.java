/*
 * Binds the image view of PhotographRuleActivity and attaches a debounced click listener to the
 * back view that calls the activity's back method.
 */
package com.shop.ui.display;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;

public class PhotographRuleActivity$$ViewInjector<T extends PhotographRuleActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The found view is cast to the field type, ImageView; if the id is missing, ButterKnife
    // raises an error naming the field.
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    ((View) finder.findRequiredView(source, R.id.back, "method 'back'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          // DebouncingOnClickListener drops rapid repeat clicks, so back() is not triggered
          // several times by one burst of taps.
          target.back();
        }
      });
  }

  /**
   * Only the image field is cleared; the click listener stays attached to the back view.
   */
  @Override public void reset(T target) {
    target.img = null;
  }
}

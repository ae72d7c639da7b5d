/*
 * Binds the example image field and routes clicks on the back view to the activity's back method;
 * reset clears only the image field.
 */
package com.shop.activitys.display;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;

public class PhotographRuleActivity$$ViewInjector<T extends PhotographRuleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    View _view;
    _view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, limiting repeated
    // back() calls from a fast double tap.
    _view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.img = null;
  }
}

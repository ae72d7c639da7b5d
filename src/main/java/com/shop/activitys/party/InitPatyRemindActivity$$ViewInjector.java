/*
 * After binding the base activity's views, wires the txt_dispear and btn_next views to the
 * target's handleClick through debouncing click listeners.
 */
package com.shop.activitys.party;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class InitPatyRemindActivity$$ViewInjector<T extends InitPatyRemindActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the views of BaseLeftBackActivity first.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_dispear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.handleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.handleClick(p0);
        }
      });
  }

  /**
   * No fields are bound here, so reset only hands off to the superclass.
   */
  @Override public void reset(T target) {
    super.reset(target);

  }
}

/*
 * Binds SalersActivity's tab strip and pager fields from a layout source and routes its next
 * button's clicks to next(); reset clears the two fields again.
 */
package com.shop.ui.salers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;

public class SalersActivity$$ViewInjector<T extends com.shop.ui.salers.SalersActivity> extends com.shop.ui.BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields from the base class are injected first.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.sale_main_tab_strip, "field 'mViewTabs'");
    // castView gives the found view the field's type.
    target.mViewTabs = finder.castView(view, R.id.sale_main_tab_strip, "field 'mViewTabs'");
    view = finder.findRequiredView(source, R.id.sale_main_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.sale_main_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    // The debouncing listener drops rapid repeat taps, so next() cannot start the screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.next();
        }
      });
  }

  /**
   * Runs when the bindings are released, after which mViewTabs and mViewPager are null.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // Only the views are cleared; the click listener stays on the button.
    target.mViewTabs = null;
    target.mViewPager = null;
  }
}

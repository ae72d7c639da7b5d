/*
 * Binds MainActivity's drawer and three floating buttons from its layout: inject looks up each
 * view by resource id in the source and casts it into the matching target field, and reset sets
 * those same four fields back to null.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MainActivity$$ViewInjector<T extends com.shop.ui.home.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.iv_home_a, "field 'fa'");
    target.fa = finder.castView(view, R.id.iv_home_a, "field 'fa'");
    view = finder.findRequiredView(source, R.id.iv_yichupai_b, "field 'fb'");
    target.fb = finder.castView(view, R.id.iv_yichupai_b, "field 'fb'");
    view = finder.findRequiredView(source, R.id.iv_xiangmai_c, "field 'fl'");
    target.fl = finder.castView(view, R.id.iv_xiangmai_c, "field 'fl'");
  }

  @Override public void reset(T target) {
    target.drawer_layout = null;
    target.fa = null;
    target.fb = null;
    target.fl = null;
  }
}

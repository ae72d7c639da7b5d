/*
 * Binds the single list view field of MyCoupnsActivity after the base class's views, throwing if
 * listview_myintegal is missing or is not a ListView. reset sets the field back to null.
 */
package com.shop.activitys.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyCoupnsActivity$$ViewInjector<T extends com.shop.activitys.user.MyCoupnsActivity>
    extends
      com.shop.activitys.BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview_myintegal, "field 'listview_myintegal'");
    target.listview_myintegal = finder.castView(view, R.id.listview_myintegal, "field 'listview_myintegal'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.listview_myintegal = null;
  }
}

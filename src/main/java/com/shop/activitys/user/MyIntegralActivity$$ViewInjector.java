/*
 * Binds MyIntegralActivity's points total text view and history list view after the base class's
 * views, throwing if either is missing or of another type. reset sets both fields back to null, so
 * the activity no longer references those views.
 */
package com.shop.activitys.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyIntegralActivity$$ViewInjector<T extends com.shop.activitys.user.MyIntegralActivity>
    extends
      com.shop.activitys.BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_jifennumber, "field 'tv_jifennumber'");
    target.tv_jifennumber = finder.castView(view, R.id.tv_jifennumber, "field 'tv_jifennumber'");
    view = finder.findRequiredView(source, R.id.myjifenlistview, "field 'myjifenlistview'");
    target.myjifenlistview = finder.castView(view, R.id.myjifenlistview, "field 'myjifenlistview'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.tv_jifennumber = null;
    target.myjifenlistview = null;
  }
}

/*
 * ButterKnife view injector for BaseLeftBackActivity. inject looks up the toolbar in the source,
 * fails if it is missing, and assigns it to the target's toolbar field; reset clears that field.
 */
package com.shop.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class BaseLeftBackActivity$$ViewInjector<T extends BaseLeftBackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
  }
}

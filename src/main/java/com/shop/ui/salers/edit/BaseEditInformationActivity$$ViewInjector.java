/*
 * Binds the edit page's content container and save button onto the activity's fields, after the
 * parent injector has bound its own views. inject finds each view by id, casts it and assigns it
 * to the target. reset clears both fields.
 */
package com.shop.ui.salers.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class BaseEditInformationActivity$$ViewInjector<T extends BaseEditInformationActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.edit_view_container, "field 'mViewContainer'");
    target.mViewContainer = finder.castView(view, R.id.edit_view_container, "field 'mViewContainer'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSace'");
    target.btnSace = finder.castView(view, R.id.btn_save, "field 'btnSace'");
  }

  /**
   * Calls the parent first and then nulls both fields, so the activity holds none of its injected
   * views after reset.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.mViewContainer = null;
    target.btnSace = null;
  }
}

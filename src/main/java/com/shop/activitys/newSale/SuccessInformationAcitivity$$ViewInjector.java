/*
 * Binds the custom title bar to mTopBarView after the parent injector's bindings, failing if the
 * layout lacks that id. reset nulls the field again after the parent's reset.
 */
package com.shop.activitys.newSale;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class SuccessInformationAcitivity$$ViewInjector<T extends SuccessInformationAcitivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.custom_title_bar, "field 'mTopBarView'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reset(T target) {
    super.reset(target);
    target.mTopBarView = null;
  }
}

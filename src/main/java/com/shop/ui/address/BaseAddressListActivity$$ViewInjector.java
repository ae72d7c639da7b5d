/*
 * Binds the list screen's bottom button and address list onto its fields after the parent injector
 * runs, and nulls them again on reset. Each view is required by id, so a layout lacking either one
 * fails at inject time.
 */
package com.shop.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class BaseAddressListActivity$$ViewInjector<T extends com.shop.ui.address.BaseAddressListActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.custom_bottom_button, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.custom_bottom_button, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'mAddressListView'");
    target.mAddressListView = finder.castView(view, R.id.address_list, "field 'mAddressListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mBottomView = null;
    target.mAddressListView = null;
  }
}

/*
 * Adds the edit screen's delete and set-default views to the form bindings from its parent
 * injector, storing them as plain views without a cast, and clears them on reset after the
 * parent's fields.
 */
package com.shop.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class EditAddressActivity$$ViewInjector<T extends com.shop.ui.address.EditAddressActivity> extends BaseAddressActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.delete_address, "field 'mDeleteAddressView'");
    target.mDeleteAddressView = view;
    view = finder.findRequiredView(source, R.id.setting_default_address, "field 'mSettingDefaultAddressView'");
    target.mSettingDefaultAddressView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mDeleteAddressView = null;
    target.mSettingDefaultAddressView = null;
  }
}

/*
 * Binds the delete and set-default views of an EditAddressActivity to its fields by resource id,
 * after the superclass binder has filled the inherited form fields; reset nulls the same two
 * fields so the activity stops holding those views.
 */
package com.shop.activitys.address;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class EditAddressActivity$$ViewInjector<T extends EditAddressActivity> extends BaseAddressActivity$$ViewInjector<T>  {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks this
    // id, so both ids must exist in the edit layout.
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

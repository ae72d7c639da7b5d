/*
 * Binds the step image and the add-address view of PlatformSaleChoiceAddressActivity after the
 * base list injector binds its own fields, and clears both on reset.
 */
package com.shop.ui.address;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PlatformSaleChoiceAddressActivity$$ViewInjector<T extends com.shop.ui.address.PlatformSaleChoiceAddressActivity> extends BaseAddressListActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.address_information_reminder_step, "field 'mReminderStepView'"), R.id.address_information_reminder_step, "field 'mReminderStepView'");
    target.mReminderStepView = (ImageView) view;
    // There is no cast here because the field is a plain View, so a view of any type with this id
    // is accepted.
    view = finder.findRequiredView(source, R.id.add_address_text, "field 'mAddAddressView'");
    target.mAddAddressView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mReminderStepView = null;
    target.mAddAddressView = null;
  }
}

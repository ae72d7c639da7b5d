/*
 * Binds the reminder-step image of PlatformSaleAddAddressActivity on top of the base address
 * injector, which handles the inherited fields first, and clears that image again on reset.
 */
package com.shop.ui.address;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PlatformSaleAddAddressActivity$$ViewInjector<T extends com.shop.ui.address.PlatformSaleAddAddressActivity> extends BaseAddressActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so the layout must contain one.
    view = finder.castView(finder.findRequiredView(source, R.id.address_information_reminder_step, "field 'mReminderStepView'"), R.id.address_information_reminder_step, "field 'mReminderStepView'");
    target.mReminderStepView = (ImageView) view;
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mReminderStepView = null;
  }
}

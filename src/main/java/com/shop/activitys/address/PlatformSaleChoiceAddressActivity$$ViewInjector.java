/*
 * Binds the reminder step image and the add-address view of a PlatformSaleChoiceAddressActivity on
 * top of the fields that the BaseAddressListActivity binder fills; reset nulls both fields.
 */
package com.shop.activitys.address;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PlatformSaleChoiceAddressActivity$$ViewInjector<T extends PlatformSaleChoiceAddressActivity> extends BaseAddressListActivity$$ViewInjector<T>  {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.address_information_reminder_step, "field 'mReminderStepView'");
    // castView converts the found view to the field's ImageView type, so this id must name an
    // ImageView in the layout.
    target.mReminderStepView = finder.castView(view, R.id.address_information_reminder_step, "field 'mReminderStepView'");
    view = finder.findRequiredView(source, R.id.add_address_text, "field 'mAddAddressView'");
    // The add-address field is a plain View, so no cast is needed here.
    target.mAddAddressView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mReminderStepView = null;
    target.mAddAddressView = null;
  }
}

/*
 * Binds the reminder step image of a SelfSaleAddAddressActivity after the superclass binder has
 * filled the shared address form fields; reset clears the field again.
 */
package com.shop.activitys.address;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SelfSaleAddAddressActivity$$ViewInjector<T extends SelfSaleAddAddressActivity> extends BaseAddressActivity$$ViewInjector<T>  {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.address_information_reminder_step, "field 'mReminderStepView'");
    // castView converts the found view to the field's ImageView type, so the id must name an
    // ImageView in the layout.
    target.mReminderStepView = finder.castView(view, R.id.address_information_reminder_step, "field 'mReminderStepView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mReminderStepView = null;
  }
}

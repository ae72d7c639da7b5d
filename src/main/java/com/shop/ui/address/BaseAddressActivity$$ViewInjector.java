/*
 * Binds the address form's views onto an address screen's fields and clears them again. inject
 * first lets the parent injector bind its views, then looks up each required view by id and casts
 * it to the field's type. reset clears the parent's fields and then nulls these six.
 */
package com.shop.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class BaseAddressActivity$$ViewInjector<T extends com.shop.ui.address.BaseAddressActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A required lookup fails if the id is absent from the layout, and the string names the field
    // in that failure's message.
    view = finder.findRequiredView(source, R.id.custom_bottom_button, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.custom_bottom_button, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditNameText'");
    target.mEditNameText = finder.castView(view, R.id.edit_name, "field 'mEditNameText'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhoneText'");
    target.mEditPhoneText = finder.castView(view, R.id.edit_phone, "field 'mEditPhoneText'");
    view = finder.findRequiredView(source, R.id.edit_postcode, "field 'mEditPostcodeText'");
    target.mEditPostcodeText = finder.castView(view, R.id.edit_postcode, "field 'mEditPostcodeText'");
    view = finder.findRequiredView(source, R.id.edit_address_detail, "field 'mEditAddressDetailText'");
    target.mEditAddressDetailText = finder.castView(view, R.id.edit_address_detail, "field 'mEditAddressDetailText'");
    view = finder.findRequiredView(source, R.id.choice_address_area_text, "field 'mChoiceAddressAreaText'");
    target.mChoiceAddressAreaText = finder.castView(view, R.id.choice_address_area_text, "field 'mChoiceAddressAreaText'");
  }

  /**
   * Nulling the fields drops the references to the views, so the activity does not keep holding
   * them.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mBottomView = null;
    target.mEditNameText = null;
    target.mEditPhoneText = null;
    target.mEditPostcodeText = null;
    target.mEditAddressDetailText = null;
    target.mChoiceAddressAreaText = null;
  }
}

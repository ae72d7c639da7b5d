/*
 * ButterKnife view injector for BaseAddressActivity. inject first runs the parent injector to bind
 * the toolbar. It then looks up the bottom button, the name, phone, postcode and detail edit
 * fields and the area text, casts each one to its field type and assigns it. reset clears the
 * toolbar through the parent and then nulls the same six fields.
 */
package com.shop.activitys.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class BaseAddressActivity$$ViewInjector<T extends BaseAddressActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The super call binds the toolbar that BaseLeftBackActivity.initView passes to
    // setSupportActionBar; without it that field would stay null.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks the id, so the activity's layout must contain
    // every view bound here.
    view = finder.findRequiredView(source, R.id.custom_bottom_button, "field 'mBottomView'");
    target.mBottomView = (Button) finder.castView(view, R.id.custom_bottom_button, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditNameText'");
    target.mEditNameText = (EditText) finder.castView(view, R.id.edit_name, "field 'mEditNameText'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhoneText'");
    target.mEditPhoneText = (EditText) finder.castView(view, R.id.edit_phone, "field 'mEditPhoneText'");
    view = finder.findRequiredView(source, R.id.edit_postcode, "field 'mEditPostcodeText'");
    target.mEditPostcodeText = (EditText) finder.castView(view, R.id.edit_postcode, "field 'mEditPostcodeText'");
    view = finder.findRequiredView(source, R.id.edit_address_detail, "field 'mEditAddressDetailText'");
    target.mEditAddressDetailText = (EditText) finder.castView(view, R.id.edit_address_detail, "field 'mEditAddressDetailText'");
    view = finder.findRequiredView(source, R.id.choice_address_area_text, "field 'mChoiceAddressAreaText'");
    target.mChoiceAddressAreaText = (TextView) finder.castView(view, R.id.choice_address_area_text, "field 'mChoiceAddressAreaText'");
  }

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

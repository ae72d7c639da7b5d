/*
 * Edits a saved address: the id from the starting intent selects it from AddressManager, and the
 * form and area line are filled from it. The delete view is shown, and the set-default view only
 * when the address is not already the default. Save, delete (after a confirming dialog) and
 * set-default each pass a request to the manager and close the screen at once.
 */
package com.shop.ui.address;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.ui.CustomDialogFragment;

// 编辑收货地址界面
public class EditAddressActivity extends BaseAddressActivity {

	/**
	 * The stored address being edited; the inherited address field holds its area and may be
	 * replaced by the picker.
	 */
	private Address address2;
	private AddressManager addressManager;
	private CustomDialogFragment dialog;
	@InjectView(R.id.delete_address)
	View mDeleteAddressView;
	@InjectView(R.id.setting_default_address)
	View mSettingDefaultAddressView;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		addressManager = AddressManager.getInstance(this);
		loadAddress();
		fillAddressFields();
		mDeleteAddressView.setVisibility(View.VISIBLE);
		if(!address2.isDefault()) {
			mSettingDefaultAddressView.setVisibility(View.VISIBLE);	
		}
	}

	private void loadAddress() {
		String id = getIntent().getStringExtra("address_id");
		address2 = addressManager.getAddress(id);
		address = address2.getAddressArea();
	}

	private void fillAddressFields() {
		mEditNameText.setText(address2.getName());
		mEditPhoneText.setText(address2.getPhone());
		mEditPostcodeText.setText(address2.getPostcode());
		mEditAddressDetailText.setText(address2.getAddressDetail());
		mChoiceAddressAreaText.setText(address.toText());
	}

	@Override
	protected String getTitleText() {
		return "修改收货地址";
	}

	@Override
	protected String getBottomText() {
		return "保 存";
	}

	@Override
	public void onClickBottomButton(View view) {
		addressManager.requestEditAddress(getAddress());
		finish();
	}

	/**
	 * Builds the updated address from the loaded one, the current field text and the current area,
	 * which may be the picker's newer choice.
	 */
	private Address getAddress() {
		String name = mEditNameText.getText().toString();
		String phone = mEditPhoneText.getText().toString();
		String postcode2 = mEditPostcodeText.getText().toString();
		String addressDetail = mEditAddressDetailText.getText()
				.toString();
		return Address.create(address2, name, phone,
				postcode2, addressDetail, address);
	}

	public void onClickDeleteAddress(View view) {
		dialog = new CustomDialogFragment("温馨提示", "确认删除收货地址嘛？");
		dialog.setNegativeButton("确认删除", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				deleteAddress();
			}
		});
		dialog.setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		dialog.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * Dropping the reference lets the next delete tap make a fresh dialog.
	 */
	final void dismissDialog() {
		dialog.dismiss();
		dialog = null;
	}

	final void deleteAddress() {
		addressManager.requestDeleteAddress(address2);
		finish();
	}

	public void onClickSettingDefaultAddress(View view) {
		addressManager.requestSetDefaultAddress(address2);
		finish();
	}

}

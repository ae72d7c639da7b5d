/*
 * Edits one saved address. The id from the launching intent selects the address in AddressManager,
 * and the shared form from BaseAddressActivity is prefilled with it. Three actions each send one
 * request to the manager and then close the screen: save, delete and set default. The address and
 * addressArea loaded in initTitle are read by every later step, so initTitle has to run before
 * anything that touches them. Delete first goes through a confirmation dialog, which is held in
 * dialogFragment until it is dismissed.
 */
package com.shop.activitys.address;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.fragment.CustomDialogFragment;

/**
 * @Description 修改收货地址
 */
public class EditAddressActivity extends BaseAddressActivity {

	/**
	 * The delete view is always shown on this screen; the set-default view is shown only for an
	 * address that is not already the default.
	 */
	@InjectView(R.id.delete_address) View mDeleteAddressView;
	@InjectView(R.id.setting_default_address) View mSettingDefaultAddressView;
	
	private AddressManager addressManager;
	private Address address;
	private CustomDialogFragment dialogFragment;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The manager must be set before initTitle, which looks the address up through it.
		addressManager = AddressManager.getInstance(this);
		// Order matters: initTitle loads address, which initBottomButton and the isDefault check
		// below both dereference.
		initTitle();
		initBottomButton();
		mDeleteAddressView.setVisibility(View.VISIBLE);
		// A default address keeps the set-default view in its layout state, so it offers no option
		// to become default again.
		if(!address.isDefault()){
			mSettingDefaultAddressView.setVisibility(View.VISIBLE);
		}
	}
	
	private void initTitle() {
		// The id comes from the "address_id" intent extra, and the result of getAddress is used
		// without a check, so the caller must pass the id of an existing address.
		String addressId = getIntent().getStringExtra("address_id");
        address = addressManager.getAddress(addressId);
        // Seeding the inherited addressArea here keeps the current area in the saved result when
        // the user does not pick a new one.
        addressArea = address.getAddressArea();
	}
	
	private void initBottomButton() {
		mEditNameText.setText(address.getName());
		mEditPhoneText.setText(address.getPhone());
		mEditPostcodeText.setText(address.getPostcode());
		mEditAddressDetailText.setText(address.getAddressDetail());
		mChoiceAddressAreaText.setText(addressArea.toText());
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
    public void onClickBottomButton(View v) {
        // The request carries the loaded address together with the current form text, and the
        // screen closes right after sending it.
        addressManager.requestEditAddress(getAddress());
        finish();
    }
    
    private Address getAddress() {
        String name = mEditNameText.getText().toString();
        String phone = mEditPhoneText.getText().toString();
        String postcode = mEditPostcodeText.getText().toString();
        String addressDetail = mEditAddressDetailText.getText().toString();
        // Unlike NewAddressActivity, the loaded address is passed in alongside the form values,
        // and no field is checked for emptiness before saving.
        return Address.create(address, name, phone, postcode, addressDetail, addressArea);
    }
    
    public void onClickDeleteAddress(View v) {
		// Each tap builds a new dialog and overwrites the reference; dismissAreaFragment clears it
		// again.
		dialogFragment = new CustomDialogFragment("温馨提示", "确认删除收货地址嘛？");
		// The negative button carries the confirm-delete label and runs the delete, while the
		// positive button only cancels.
		dialogFragment.setNegativeButton("确认删除", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, so it is gone before fillAddressArea finishes the
				// activity.
				dismissAreaFragment();
				fillAddressArea();
			}
		});
		dialogFragment.setPositiveButton("取消", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissAreaFragment();
			}
		});
		
		dialogFragment.show(getSupportFragmentManager(), "dialog");
    }
    
	/**
	 * Call this only while a dialog is showing, because dialogFragment is dereferenced without a
	 * null check.
	 */
	final void dismissAreaFragment() {
		dialogFragment.dismiss();
		dialogFragment = null;
	}
    
	/**
	 * Sends the delete request for the loaded address, then closes the screen.
	 */
	final void fillAddressArea() {
		addressManager.requestDeleteAddress(address);
		finish();
	}
	
	public void onClickSettingDefaultAddress(View v) {
		// Sends the request for the loaded address, not the form contents, so unsaved edits in the
		// form are not applied here.
		addressManager.requestSetDefaultAddress(address);
		finish();
	}
}

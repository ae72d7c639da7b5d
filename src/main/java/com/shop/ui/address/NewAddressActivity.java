/*
 * Creates a delivery address from the form. Saving is refused with a short toast unless name,
 * phone, postcode and detail are non-empty and an area has been picked. Otherwise the address is
 * built, handed to AddressManager, and the screen closes.
 */
package com.shop.ui.address;

import android.view.View;
import android.widget.Toast;

import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.utils.StreamToString;

// 新建收货地址界面
public class NewAddressActivity extends BaseAddressActivity {

	@Override
	protected String getTitleText() {
		return "新建地址";
	}
	
	@Override
	protected String getBottomText() {
		return "保 存";
	}
	
	@Override
	public void onClickBottomButton(View view) {
		if(getAddress() == null) {
			Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
		}else {
			// getAddress runs again here, building a second object from the same field text.
			AddressManager.getInstance(this).requestAddAddress(getAddress());
			finish();	
		}
	}
	
	private Address getAddress() {
		if (StreamToString.isNullOrEmpty(mEditNameText.getText().toString())
				|| StreamToString.isNullOrEmpty(mEditPhoneText.getText().toString())
				|| StreamToString.isNullOrEmpty(mEditPostcodeText.getText().toString())
				|| StreamToString.isNullOrEmpty(mEditAddressDetailText.getText().toString())
				|| address == null) {
			return null;
		}
		return Address.create(
				mEditNameText.getText().toString(),
				mEditPhoneText.getText().toString(),
				mEditPostcodeText.getText().toString(),
				mEditAddressDetailText.getText().toString(), address);
	}

}

/*
 * Creates a new address from the shared form. The bottom button checks that the four text fields
 * are non-empty and that an area has been chosen. If so, it sends an add request to AddressManager
 * and closes the screen; otherwise it shows a toast asking the user to complete the information.
 */
package com.shop.activitys.address;

import android.view.View;
import android.widget.Toast;

import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.utils.StreamToString;

/**
 * @Description 新增收货地址
 */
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
    public void onClickBottomButton(View v) {
        // A null result means some field is missing. Because getAddress is called again below, a
        // second Address is built from the same form text for the request.
        if (getAddress() == null) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        }else {
            AddressManager addressManager = AddressManager.getInstance(this);
            addressManager.requestAddAddress(getAddress());
            finish();
        }
    }
    
    /**
     * Returns null rather than a partial address, so the caller needs only one check; addressArea
     * stays null until an area has been picked.
     */
    private Address getAddress() {
        // 新增收货地址
        if (!StreamToString.isEmpty(mEditNameText.getText().toString())
                && !StreamToString.isEmpty(mEditPhoneText.getText().toString())
                && !StreamToString.isEmpty(mEditPostcodeText.getText().toString())
                && !StreamToString.isEmpty(mEditAddressDetailText.getText().toString())
                && addressArea != null) {
            return Address.create(mEditNameText.getText().toString(), 
                    mEditPhoneText.getText().toString(), 
                    mEditPostcodeText.getText().toString(), 
                    mEditAddressDetailText.getText().toString(), 
                    addressArea);
        }else{
            return null;
        }
    }
}

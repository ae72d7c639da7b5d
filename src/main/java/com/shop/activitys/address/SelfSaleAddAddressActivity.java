/*
 * Collects a new seller address in the self-sale flow. The bottom button checks every form field,
 * including the shown area text. It then adds the address through AddressManager and returns
 * RESULT_OK to the caller. SelfSaleChoiceAddressActivity uses that result to reload its list.
 */
package com.shop.activitys.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;

/**
 * @Description 新增自营卖家地址
 */
public class SelfSaleAddAddressActivity extends BaseAddressActivity {

	/** 提醒步骤 */
	@InjectView(R.id.address_information_reminder_step) ImageView mReminderStepView;
	
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
    }
    
    private void initTitle() {
    	mReminderStepView.setImageResource(getReminderStepResId());
    	mReminderStepView.setVisibility(View.VISIBLE);
    }
    
    protected int getReminderStepResId() {
    	return R.drawable.reminderstep3_2;
    }
    
	@Override
	protected String getTitleText() {
		return "卖家地址";
	}

	@Override
	protected String getBottomText() {
		return "下一步";
	}
	
	@Override
	public void onClickBottomButton(View v) {
		// The area is checked through the text in mChoiceAddressAreaText rather than through
		// addressArea as in NewAddressActivity; TextUtils.isEmpty counts null and zero-length text
		// as empty.
		if(!TextUtils.isEmpty(mEditNameText.getText().toString())
				&& !TextUtils.isEmpty(mEditPhoneText.getText().toString())
				&& !TextUtils.isEmpty(mEditPostcodeText.getText().toString())
				&& !TextUtils.isEmpty(mEditAddressDetailText.getText().toString())
				&& !TextUtils.isEmpty(mChoiceAddressAreaText.getText().toString())){
			String name = mEditNameText.getText().toString();
			String phone = mEditPhoneText.getText().toString();
			String postcode = mEditPostcodeText.getText().toString();
			String detailAddress = mEditAddressDetailText.getText().toString();
			
			AddressManager addressManager = AddressManager.getInstance(this);
			// The address is sent through the shared manager instance, the same path
			// NewAddressActivity uses.
			addressManager.requestAddAddress(Address.create(name, phone, postcode, detailAddress, addressArea));
			
			// RESULT_OK tells the list that started this screen for a result to reload; without
			// it, that list keeps its old entries.
			setResult(RESULT_OK);
			finish();
		}else {
			// Nothing is saved and the screen stays open, so the user can fill in the missing
			// fields.
			Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Holds the shared form for creating or editing a delivery address: name, phone, postcode, detail
 * and a tappable area line. Subclasses supply the title, the bottom button text and its click
 * action. Tapping the area line shows an AddressAreaFragment. On confirm, the chosen area goes
 * into the protected address field and its text fills the area line; its zip code fills the
 * postcode field only if that field is still empty.
 */
package com.shop.ui.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.AddressArea;
import com.shop.ui.salers.BaseSaleActivity;

public abstract class BaseAddressActivity extends BaseSaleActivity {

	/**
	 * Area chosen in the picker or set by a subclass; it stays null until one of those happens.
	 */
	protected AddressArea address;
	private AddressAreaFragment areaFragment;
	@InjectView(R.id.custom_bottom_button)
	Button mBottomView;
	@InjectView(R.id.edit_name)
	EditText mEditNameText;
	@InjectView(R.id.edit_phone)
	EditText mEditPhoneText;
	@InjectView(R.id.edit_postcode)
	EditText mEditPostcodeText;
	@InjectView(R.id.edit_address_detail)
	EditText mEditAddressDetailText;
	@InjectView(R.id.choice_address_area_text)
	TextView mChoiceAddressAreaText;

	@Override
	public int getLayout() {
		return R.layout.activity_address_edit;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		initTitle();
		initBottomText();
	}

	private void initTitle() {
		setTitle(getTitleText());
	}

	private void initBottomText() {
		mBottomView.setText(getBottomText());
	}

	public void onClickChoiceAddressArea(View view) {
		areaFragment = new AddressAreaFragment();
		areaFragment.setNegativeButton("确认", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fillAddressArea();
				dismissAreaFragment();
			}
		});
		areaFragment.setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissAreaFragment();
			}
		});
		areaFragment.show(getSupportFragmentManager(),
				"choice_address_area");
	}

	/**
	 * Clears the reference after dismissing, so the next tap builds a fresh picker.
	 */
	private void dismissAreaFragment() {
		areaFragment.dismiss();
		areaFragment = null;
	}

	private void fillAddressArea() {
		address = areaFragment.getAddressArea();
		mChoiceAddressAreaText.setText(address.toText());
		if (TextUtils.isEmpty(mEditPostcodeText.getText())) {
			mEditPostcodeText.setText(address.getZipCode());
		}
	}

	protected abstract String getTitleText();

	protected abstract String getBottomText();

	public abstract void onClickBottomButton(View view);

}

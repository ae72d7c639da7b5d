/*
 * Lists saved addresses so the user can pick a seller address in the platform sale flow. The
 * preselected id comes from the launching intent. A tapped row replaces selectedAddressId and the
 * list is redrawn so the shown choice follows it. The add-address view opens
 * PlatformSaleAddAddressActivity and closes this list instead of waiting for a result.
 */
package com.shop.activitys.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;

/**
 * @Description 选择平台代售卖家地址
 */
public class PlatformSaleChoiceAddressActivity extends BaseAddressListActivity {

	/** 提醒步骤 */
	@InjectView(R.id.address_information_reminder_step) ImageView mReminderStepView;
	/** 添加收货地址 */
	@InjectView(R.id.add_address_text) View mAddAddressView;
	
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initBottomButton();
    }
    
    private void initTitle() {
    	mReminderStepView.setImageResource(getReminderStepResId());
    	mReminderStepView.setVisibility(View.VISIBLE);
    }
    
    protected int getReminderStepResId() {
    	return R.drawable.reminderstep4_2;
    }
    
    private void initBottomButton() {
    	mAddAddressView.setVisibility(View.VISIBLE);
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
    }
	
	@Override
	protected void loadSelectedAddressId() {
		// getStringExtra yields null when the "address_id" extra is absent, so no row starts out
		// selected in that case.
		selectedAddressId = getIntent().getStringExtra("address_id");
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The row's item is taken from the parent and its toString is stored as the selected id.
    	// notifyDataSetChanged then redraws the rows against the new value.
    	selectedAddressId = parent.getItemAtPosition(position).toString();
    	adapter.notifyDataSetChanged();
    }
	
    public void onClickAddAddress(View v) {
    	// This list is finished rather than kept waiting for a result, so it does not refresh
    	// itself after an address is added; the self-sale list handles this differently.
    	startActivity(new Intent(this, PlatformSaleAddAddressActivity.class));
    	finish();
    }
}

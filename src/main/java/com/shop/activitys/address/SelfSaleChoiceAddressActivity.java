/*
 * Lists saved addresses so the user can pick a seller address in the self-sale flow. The
 * preselected id comes from the intent, and tapping a row changes selectedAddressId and redraws
 * the list. Adding an address opens SelfSaleAddAddressActivity for a result with request code 0,
 * and the list reloads when it returns RESULT_OK. The next-step button moves on to
 * SelfSaleSuccessActivity and closes this screen.
 */
package com.shop.activitys.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.newSale.SelfSaleSuccessActivity;

/**
 * @Description 选择自营代售卖家地址
 */
public class SelfSaleChoiceAddressActivity extends BaseAddressListActivity {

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
    	return R.drawable.reminderstep3_2;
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
	protected void loadSelectedAddressId() {
		// getStringExtra yields null when the "address_id" extra is absent, so no row starts out
		// selected in that case.
		selectedAddressId = getIntent().getStringExtra("address_id");
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The row's item is read from this class's adapter, and its toString becomes the selected
    	// id. notifyDataSetChanged then redraws the rows against it.
    	selectedAddressId = adapter.getItem(position).toString();
    	adapter.notifyDataSetChanged();
    }
	
    public void onClickAddAddress(View v) {
    	// Request code 0 is the value onActivityResult checks. This list stays open, unlike the
    	// platform version, so it can refresh when the add screen returns.
    	startActivityForResult(new Intent(this, SelfSaleAddAddressActivity.class), 0);
    }

    @Override
    public void onClickBottomButton(View v) {
        // This screen is finished after starting the success screen, so going back from there does
        // not return to this list.
        startActivity(new Intent(this, SelfSaleSuccessActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match, so an add screen left with back returns RESULT_CANCELED and the
        // list stays as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Hands off to the base list's notifyDataChanged, so the address just added can show
            // up in the list.
            notifyDataChanged();
        }
    }
}

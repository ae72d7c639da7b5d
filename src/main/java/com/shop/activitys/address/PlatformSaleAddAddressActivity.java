/*
 * Shows the shared address form as a seller address step in the platform sale flow. A reminder
 * step image marks the position in the flow, and the bottom button carries a next-step label
 * instead of save.
 */
package com.shop.activitys.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;

/**
 * @Description 新增平台卖家地址
 */
public class PlatformSaleAddAddressActivity extends BaseAddressActivity {

	/** 提醒步骤 */
	@InjectView(R.id.address_information_reminder_step) ImageView mReminderStepView;
	
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after the base class setup, then shows the step image that the layout keeps hidden
        // otherwise.
        initTitle();
    }
    
    private void initTitle() {
    	mReminderStepView.setImageResource(getReminderStepResId());
    	mReminderStepView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Protected so that a subclass can show a different step image; the platform screens use
     * reminderstep4_2 and the self-sale screens use reminderstep3_2.
     */
    protected int getReminderStepResId() {
    	return R.drawable.reminderstep4_2;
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
}

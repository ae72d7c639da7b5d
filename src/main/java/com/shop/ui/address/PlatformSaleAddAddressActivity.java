/*
 * Seller address form for the platform-sale flow. After the base form is set up, it shows a step
 * image in the title area and gives the base class its title and bottom-button texts.
 */
package com.shop.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;

/**
 * 平台就卖添加收货地址
 *
 */
public class PlatformSaleAddAddressActivity extends BaseAddressActivity {

    @InjectView(R.id.address_information_reminder_step)
    ImageView mReminderStepView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initTitle();
    }

    private void initTitle() {
        mReminderStepView.setImageResource(getReminderStepResId());
        mReminderStepView.setVisibility(View.VISIBLE);
    }

    /**
     * Protected so that a subclass can show a different step image; initTitle reads the value each
     * time it runs.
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

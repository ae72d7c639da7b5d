/*
 * Lets the seller pick an existing address in the platform-sale flow. The first selection comes
 * from the intent's address_id extra, and tapping a row replaces it. The add-address link hands
 * off to PlatformSaleAddAddressActivity and closes this screen.
 */
package com.shop.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;

/**
 * 平台就卖选择收货地址
 *
 */
public class PlatformSaleChoiceAddressActivity extends BaseAddressListActivity {

    @InjectView(R.id.address_information_reminder_step)
    ImageView mReminderStepView;

    @InjectView(R.id.add_address_text)
    View mAddAddressView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initTitle();
        initBottomText();
    }

    private void initTitle() {
        mReminderStepView.setImageResource(getReminderStepResId());
        mReminderStepView.setVisibility(View.VISIBLE);
    }

    protected int getReminderStepResId() {
        return R.drawable.reminderstep4_2;
    }

    private void initBottomText() {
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

    /**
     * When the intent has no address_id extra, addressId becomes null.
     */
    @Override
    protected void initAddressId() {
        // 从intent中获取地址id，用于标志选中项
        addressId = getIntent().getStringExtra("address_id");
    }

    /**
     * The item is read through the AdapterView, so position i is resolved against whatever adapter
     * the list holds, including any header rows.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //更新被选中的条目id
        addressId = adapterView.getItemAtPosition(i).toString();
        // Redraws the list after addressId changes so the rows can show the new selection.
        addressAdapter.notifyDataSetChanged();
    }

    public void onClickAddAddress(View v) {
        // 新增收货地址
        Intent intent = new Intent(this, PlatformSaleAddAddressActivity.class);
        startActivity(intent);
        // 删除该页面，保持：新增收货地址后不返回该页面
        finish();
    }

    @Override
    public void onClickBottomButton(View v) {

    }

}

/*
 * Address picker for the self-sale flow. It preselects the id from the address_id extra and
 * updates the selection when a row is tapped. It opens SelfSaleAddAddressActivity for a result
 * with request code 0 and refreshes the list when that returns RESULT_OK. The bottom button moves
 * on to SelfSaleSuccessActivity.
 */
package com.shop.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.SelfSaleSuccessActivity;

/**
 * 个人出售选择收货地址
 *
 */
public class SelfSaleChoiceAddressActivity extends BaseAddressListActivity {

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
        return R.drawable.reminderstep3_2;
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

    @Override
    protected void initAddressId() {
        // 从intent中获取地址id，用于标志选中项
        addressId = getIntent().getStringExtra("address_id");
    }

    /**
     * Uses i directly as the adapter index rather than looking it up through the AdapterView, so
     * it matches the tapped row only while the list has no header views.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //更新被选中的条目id
        addressId = addressAdapter.getItem(i).toString();
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Request code 0 must match the check in onActivityResult, and this screen stays open so that
     * it can receive the result.
     */
    public void onClickAddAddress(View v) {
        Intent intent = new Intent(this, SelfSaleAddAddressActivity.class);
        // 返回时更新列表
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClickBottomButton(View v) {
        // The intent carries no extras, and finish removes this picker from the back stack.
        Intent intent = new Intent(this, SelfSaleSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 添加地址后更新列表
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Cancelled or unrelated results leave the list as it is.
            notifyDataChanged();
        }
    }

}

/*
 * Address list used to pick a delivery address. The address id passed in is marked as selected,
 * tapping a row returns that row's id to the caller, and the bottom button opens the management
 * screen with the same id.
 */
package com.shop.activitys.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择收货地址
 */
public class AddressChoiceActivity extends BaseAddressListActivity {

    @Override
    protected String getTitleText() {
        return "选择收货地址";
    }

    @Override
    protected String getBottomText() {
        return "管 理";
    }

    @Override
    protected void loadSelectedAddressId() {
        selectedAddressId = getIntent().getStringExtra("address_id");
    }

    /**
     * 管理按钮响应
     */
    @Override
    public void onClickBottomButton(View v) {
        Intent intent = new Intent(this, AddressManagementActivity.class);
        intent.putExtra("address_id", selectedAddressId);
        startActivity(intent);
    }

    /**
     * 选中收货地址并返回
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = getIntent();
        // adapter.getItem returns the address id rather than the Address. The caller's own intent
        // is reused to carry that id back with RESULT_OK.
        intent.putExtra("address_id", adapter.getItem(position).toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

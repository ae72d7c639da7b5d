/*
 * Address list used to manage addresses. The bottom button opens NewAddressActivity to add one,
 * and tapping a row opens EditAddressActivity for that address; the incoming id stays marked as
 * selected.
 */
package com.shop.activitys.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 管理收货地址
 */
public class AddressManagementActivity extends BaseAddressListActivity {

    @Override
    protected String getTitleText() {
        return "管理收货地址";
    }

    @Override
    protected String getBottomText() {
        return "添 加";
    }

    @Override
    protected void loadSelectedAddressId() {
        selectedAddressId = getIntent().getStringExtra("address_id");
    }

    @Override
    public void onClickBottomButton(View v) {
        startActivity(new Intent(this, NewAddressActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // getItemAtPosition returns the adapter's item, which is the address id string, so the
        // editor receives an id.
        intent.putExtra("address_id", parent.getItemAtPosition(position).toString());
        startActivity(intent);
    }
}

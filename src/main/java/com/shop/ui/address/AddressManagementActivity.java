/*
 * Lists saved addresses for management, marking the one whose id came in the starting intent. The
 * bottom button opens the new-address screen. Tapping an entry opens the edit screen with that
 * entry's id, which the list adapter supplies as the item.
 */
package com.shop.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 管理收货地址界面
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
	protected void initAddressId() {
		addressId = getIntent().getStringExtra("address_id");
	}

	@Override
	public void onClickBottomButton(View view) {
		startActivity(new Intent(this, NewAddressActivity.class));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Intent intent = new Intent(this, EditAddressActivity.class);
		intent.putExtra("address_id",
				adapterView.getItemAtPosition(position).toString());
		startActivity(intent);
	}

}

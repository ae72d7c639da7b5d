/*
 * Lists saved addresses so one can be picked for the caller, marking the one whose id arrived in
 * the starting intent. Tapping an entry returns its id as the result and closes; the bottom button
 * opens address management with the same id.
 */
package com.shop.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 选择收货地址界面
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
	protected void initAddressId() {
		addressId = getIntent().getStringExtra("address_id");
	}

	@Override
	public void onClickBottomButton(View view) {
		Intent intent = new Intent(this, AddressManagementActivity.class);
		intent.putExtra("address_id", addressId);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Intent data = getIntent();
		data.putExtra("address_id", addressAdapter.getItem(position)
				.toString());
		setResult(RESULT_OK, data);
		finish();
	}

}

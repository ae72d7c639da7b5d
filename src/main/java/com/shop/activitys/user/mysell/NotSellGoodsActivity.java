/*
 * Shows a screen with one image that, when tapped, opens SelfSaleActivity and closes this screen.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.salers.SelfSaleActivity;

public class NotSellGoodsActivity extends BaseLeftBackActivity {
	@InjectView(R.id.iv_jumpsell)
	ImageView iv_jumpsell;

	@Override
	public int getLayout() {
		return R.layout.notsellgoods_activity;
	}

	@Override
	protected void initData() {
		// Sets the title and the listener. This needs iv_jumpsell to be bound before initData
		// runs.
		setTitle("选择派对商品");
		iv_jumpsell.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigateTo(SelfSaleActivity.class);
				// Finishing after navigateTo removes this screen from the back stack, so Back from
				// SelfSaleActivity skips it.
				finish();
			}
		});
	}
}

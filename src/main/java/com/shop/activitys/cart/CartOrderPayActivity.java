/*
 * Shows a password-entry payment dialog and hands the outcome back to the activity that started
 * this one for a result. initViews sets the title and calls showPaymentFragment. That method finds
 * or creates the PaymentFragment under the tag "payment_fragment", gives it confirm and cancel
 * listeners, and shows it when it is not already attached. Either button writes passwd_status into
 * the result, dismisses the dialog and finishes the activity.
 */
package com.shop.activitys.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.BaseSaleActivity;
import com.shop.fragment.cart.PaymentFragment;
import com.shop.widget.CustomTitleBar;

public class CartOrderPayActivity extends BaseSaleActivity {
	protected static final String placeholderTitle = null;
	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mTopBarView;
	@Override
	public int getLayout() {
		return R.layout.activity_cart_order_pay;
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setTopBarTitle("支付");
		showPaymentFragment();
	}
	protected void setTopBarTitle(String title) {
		mTopBarView.setTitle(title);
	}
	PaymentFragment paymentFragment ;
	private void showPaymentFragment() {
		// A dialog kept over a restart gets its buttons again instead of a second dialog.
		paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag("payment_fragment");
		if (paymentFragment == null) paymentFragment =  new PaymentFragment();
		paymentFragment.setConfirmButton("付款", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The launching intent doubles as the result, so any extras it arrived with go
				// back to the caller beside the new ones.
				Intent intent =getIntent();
				intent.putExtra("passwd_status", 1);
				intent.putExtra("passwd_input", paymentFragment.getPassword());
				setResult(RESULT_OK,intent);
				paymentFragment.dismiss();
				paymentFragment = null;
				finish();
			}
		});
		paymentFragment.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =getIntent();
				// Cancel still reports RESULT_OK below, so the caller can tell it from confirm
				// only by passwd_status 0 and the absent passwd_input.
				intent.putExtra("passwd_status", 0);
				setResult(RESULT_OK,intent);
				paymentFragment.dismiss();
				paymentFragment = null;
				finish();
			}
		});
		if (!paymentFragment.isAdded()) paymentFragment.show(getSupportFragmentManager(), "payment_fragment");
	}
}

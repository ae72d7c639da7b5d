/*
 * A success screen for a self sale: it supplies its own layout and closes itself from both the
 * go-shopping action and the title-bar back button.
 */
package com.shop.activitys.newSale;

import android.view.View;

import com.calleria.shop.R;

public class SelfSaleSuccessActivity extends SuccessInformationAcitivity {

    @Override
    public int getLayout() {
        return R.layout.activity_sale_self_sale_success;
    }

    @Override
    public void onClickGoShopping(View view) {
        finish();
    }

    @Override
    public void onClickTitleBarBackButton(View view) {
        finish();
    }
}

/*
 * Base class for the sale success screens: subclasses supply the layout, and initView sets the
 * injected title bar to a fixed title. The go-shopping and right title-bar clicks do nothing
 * unless a subclass overrides them.
 */
package com.shop.activitys.newSale;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.widget.CustomTitleBar;

public abstract class SuccessInformationAcitivity extends BaseSaleActivity {
    @InjectView(R.id.custom_title_bar)
    CustomTitleBar mTopBarView;
    private static final String pageTitle = "申请完成";

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
    }

    private void initTitleBar() {
        mTopBarView.setTitle(pageTitle);
    }

    public void onClickGoShopping(View view) {
    }

    @Override
    public void onClickTitleBarRightButton(View view) {
    }

}

/*
 * Shared shell for the sale edit pages: a fixed layout with a title bar, an empty container and a
 * save button. Subclasses fill the container from initView through inflateContent and
 * setTopBarTitle. By default the save button hands getResultData to setResultOk.
 */
package com.shop.activitys.newSale.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.newSale.BaseSaleActivity;
import com.shop.widget.CustomTitleBar;

public abstract class BaseEditInformationActivity extends BaseSaleActivity {

    @InjectView(R.id.custom_title_bar)
    CustomTitleBar mTopBarView;

    @InjectView(R.id.edit_view_container)
    ViewGroup mViewContainer;

    @InjectView(R.id.btn_save)
    Button btnSace;

    @Override
    public final int getLayout() {
        return R.layout.activity_sale_edit_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    public void setTopBarTitle(String title) {
        mTopBarView.setTitle(title);
    }

    public View inflateContent(int resId) {
        // Inflated against the container to get its layout params but not attached, so the
        // returned view is the content itself; addView then attaches it.
        View view = getLayoutInflater().inflate(resId, mViewContainer, false);
        mViewContainer.addView(view);
        return view;
    }

    public void hideBottomButton() {
        btnSace.setVisibility(View.GONE);
    }

    public void onClickBottomButton(View v) {
        setResultOk(getResultData());
    }

    /**
     * 获取需要返回的数据, 用于子类重写
     */
    public abstract String getResultData();
}

/*
 * Base screen for sale activities that hand a chosen value back to whichever screen launched them.
 * The three setResult helpers write string extras under "result", "result_extra" and
 * "result_category" into the launching intent, mark it RESULT_OK and close. Every close path runs
 * through the overridden finish, which hides the soft keyboard first.
 */
package com.shop.activitys.newSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shop.activitys.BaseLeftBackActivity;
import com.shop.utils.SoftInputUtil;

/**
 * 功能描述：统一回传数据模块
 */
public abstract class BaseSaleActivity extends BaseLeftBackActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    public void onClickTitleBarRightButton(View view) {
    }

    public void onClickTitleBarBackButton(View view) {
        // Closes without calling setResult, so no "result" extra is passed back.
        finish();
    }


    /**
     * 设置结果
     */
    public void setResultOk(String result) {
        // Reuses the launching intent, so extras the caller put into it come back alongside
        // "result".
        Intent dataSetResult = getIntent();
        dataSetResult.putExtra("result", result);
        setResult(RESULT_OK, dataSetResult);
        finish();
    }

    /**
     * 设置结果
     */
    public void setResultWithExtra(String result, String extra) {
        Intent dataSetResult = getIntent();
        dataSetResult.putExtra("result", result);
        dataSetResult.putExtra("result_extra", extra);
        setResult(RESULT_OK, dataSetResult);
        finish();
    }

    /**
     * 设置结果
     */
    public void setResultWithCategory(String result, String extra, String category) {
        Intent dataSetResult = getIntent();
        dataSetResult.putExtra("result", result);
        dataSetResult.putExtra("result_extra", extra);
        dataSetResult.putExtra("result_category", category);
        setResult(RESULT_OK, dataSetResult);
        finish();
    }


    /**
     * 在finish的时候把软键盘隐藏
     */
    @Override
    public void finish() {
        // Hides the keyboard before the activity closes; each result helper and the back button
        // reach this path.
        SoftInputUtil.hideSoftInput(this);
        super.finish();
    }
}

/*
 * Base for sale screens that hand a string result back to the screen that opened them. Each
 * setResult method writes its values into the launching intent under the fixed keys result,
 * result_extra and result_category, sets RESULT_OK and finishes. Every call to finish hides the
 * soft keyboard first.
 */
package com.shop.ui.salers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.SoftInputUtil;

public abstract class BaseSaleActivity extends BaseLeftBackActivity {

    @Override
    public void initData() {

    }

    public void onClickTitleBarBackButton(View view) {
        finish();
    }

    public void onClickTitleBarRightButton(View view) {

    }

    /**
     * Reuses the intent that started this activity as the result, so the caller gets its own
     * extras back plus result.
     */
    public void setResultOk(String result) {
        Intent intent = getIntent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setResultWithExtra(String result, String resultExtra) {
        Intent intent = getIntent();
        intent.putExtra("result", result);
        intent.putExtra("result_extra", resultExtra);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    public void setResultWithCategory(String result,String resultExtra,String resultCategory){
        Intent intent=getIntent();
        intent.putExtra("result",result);
        intent.putExtra("result_extra",resultExtra);
        intent.putExtra("result_category",resultCategory);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    @Override
    public void finish() {
        // Hiding the keyboard here covers the back button and every setResult path, since all of
        // them end in finish.
        SoftInputUtil.hideSoftInput(this);
        super.finish();
    }
}

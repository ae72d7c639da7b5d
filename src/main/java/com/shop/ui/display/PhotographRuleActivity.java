/*
 * Shows a sample photo on a screen whose layout id and setup steps are supplied through
 * BaseActivity overrides, with a back view that closes the screen.
 */
package com.shop.ui.display;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;
import com.shop.utils.CommonUtil;

public class PhotographRuleActivity extends BaseActivity {
    @InjectView(R.id.img)
    ImageView img;

    @Override
    public int getLayout() {
        return R.layout.photograph_rule_example;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The cast requires img's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img.getLayoutParams();
        params.width = CommonUtil.getScreenWidth(this);
        // The height is a fixed multiple of the screen width, truncated to an int: a width of 1080
        // gives 3535.3125, so the height becomes 3535.
        params.height = (int) (params.width * 3.2734375);
        img.setLayoutParams(params);
    }

    @Override
    public void initData() {

    }
}

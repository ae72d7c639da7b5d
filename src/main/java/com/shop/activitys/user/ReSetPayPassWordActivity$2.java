/*
 * Tapping any of the six digit boxes moves focus to etPassward and asks the input method to show
 * the keyboard for it, since the boxes themselves only display text.
 */
package com.shop.activitys.user;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReSetPayPassWordActivity$2 implements View.OnClickListener {
    final ReSetPayPassWordActivity activity;

    ReSetPayPassWordActivity$2(ReSetPayPassWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag value 2 is InputMethodManager.SHOW_FORCED.
        this.activity.etPassward.requestFocus();
        ((InputMethodManager)this.activity.getSystemService("input_method")).showSoftInput(this.activity.etPassward, 2);
    }
}

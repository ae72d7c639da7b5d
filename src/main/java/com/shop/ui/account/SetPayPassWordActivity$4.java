/*
 * Click handler put on every digit box. It moves focus to the etPassward field and asks the input
 * method to show the soft keyboard for that field, so tapping any box starts typing into the one
 * real input.
 */
package com.shop.ui.account;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SetPayPassWordActivity$4
    implements android.view.View.OnClickListener
{

    final SetPayPassWordActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.etPassward.requestFocus();
        ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(activity.etPassward, 2);
    }

    SetPayPassWordActivity$4(SetPayPassWordActivity settayMissPasswayWordActivity)
    {
        activity = settayMissPasswayWordActivity;
    }
}

/*
 * Click listener for tv_ok1 that forwards every tap to the activity's verifyCode check.
 */
package com.shop.activitys.user;

import android.view.View;

class EditUserZhangHaoActivity$1 implements View.OnClickListener {
    final EditUserZhangHaoActivity activity;

    EditUserZhangHaoActivity$1(EditUserZhangHaoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.verifyCode();

    }
}

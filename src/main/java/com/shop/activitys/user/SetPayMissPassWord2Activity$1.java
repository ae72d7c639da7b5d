/*
 * When the next button is tapped, calls submitVerifyCode on the owning activity to send the
 * entered verification code for checking.
 */
package com.shop.activitys.user;

import android.view.View;

class SetPayMissPassWord2Activity$1 implements View.OnClickListener {
    final SetPayMissPassWord2Activity activity;

    SetPayMissPassWord2Activity$1(SetPayMissPassWord2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitVerifyCode();
    }
}

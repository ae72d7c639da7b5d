/*
 * Handles taps on the get-code link. Only after the activity's countdown has finished does it
 * restart the shared TimeCount and request a new SMS code; earlier taps are ignored.
 */
package com.shop.activitys.user;

import android.view.View;

class SetPayMissPassWord2Activity$2 implements View.OnClickListener {
    final SetPayMissPassWord2Activity activity;
    final SetPayMissPassWord2Activity.TimeCount timeCount;

    SetPayMissPassWord2Activity$2(SetPayMissPassWord2Activity activity, SetPayMissPassWord2Activity.TimeCount timeCount)
    {
        this.activity = activity;

        this.timeCount = timeCount;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.countdownFinished) {
            this.timeCount.start();
            this.activity.sendVerifyCode();
        }
    }
}

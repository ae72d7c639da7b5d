/*
 * When the confirm button is tapped, calls submitMobile, which validates the number before any
 * request is sent.
 */
package com.shop.activitys.user;

import android.view.View;

class SetPayMissPassWordActivity$1 implements View.OnClickListener {
    final SetPayMissPassWordActivity activity;

    SetPayMissPassWordActivity$1(SetPayMissPassWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitMobile();
    }
}

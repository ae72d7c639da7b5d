/*
 * Click listener for the back image; a tap finishes RegisterActivity and closes the registration
 * screen.
 */
package com.shop.activitys.login;

import android.view.View;

class RegisterActivity$2 implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterActivity$2(RegisterActivity registeractivity) {
        super();
        this.activity = registeractivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Click listener for the back button that closes the registration screen by finishing the
 * activity.
 */
package com.shop.ui.login;

import android.view.View;

// 点击返回上一个页面
class RegisterActivity$2 implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterActivity$2(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Click listener for jump_next that starts the phone number check by calling
 * activity.checkPhoneNumber.
 */
package com.shop.ui.login;

import android.view.View;

// 判断输入的手机号码是否为已经存在
class RegisterActivity$1 implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterActivity$1(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkPhoneNumber();
    }
}

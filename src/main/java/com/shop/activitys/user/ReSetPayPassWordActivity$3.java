/*
 * Mirrors the text of etPassward into the six digit boxes after every edit and records it as the
 * activity's password, which the next button later checks.
 */
package com.shop.activitys.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ReSetPayPassWordActivity$3 implements TextWatcher {
    final ReSetPayPassWordActivity activity;

    ReSetPayPassWordActivity$3(ReSetPayPassWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // For example, typing 1, 2, 3 gives "123": boxes 0 to 2 show 1, 2 and 3, and the loop
        // below clears boxes 3 to 5.
        String pwd = String.valueOf(s);
        this.activity.passwordChars = pwd.toCharArray();
        Log.e("TAG", "..." + this.activity.passwordChars.length);
        for (int i = 0; i < this.activity.passwordChars.length; i++) {
            this.activity.pwdInputViews[i].setText(String.valueOf(this.activity.passwordChars[i]));
        }

        // Clear the boxes past the entered length
        if (this.activity.passwordChars.length < 6) {
            for (int i = this.activity.passwordChars.length; i < 6; i++) {
                this.activity.pwdInputViews[i].setText("");
            }
        }
        this.activity.password = pwd;
    }
}

/*
 * Click handler for the next button. Once exactly six characters are entered, it passes them on in
 * a bundle as the first entry of the new pay password and closes this screen.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class ReSetPayPassWordActivity$1 implements View.OnClickListener {
    final ReSetPayPassWordActivity activity;

    ReSetPayPassWordActivity$1(ReSetPayPassWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // password stays null until the text watcher first runs, so a tap before any typing does
        // nothing. Fewer than six characters shows a prompt, and more than six shows nothing.
        if (this.activity.password != null)
            if (this.activity.password.toCharArray().length == 6) {
                Bundle bundle = new Bundle();
                bundle.putString("PayWord", this.activity.password);
                Toast.makeText(this.activity, "请再次输入密码！", Toast.LENGTH_SHORT).show();
                this.activity.openActivity(SetPayPass2WordActivity.class, bundle);
                this.activity.finish();
            } else if (this.activity.password.toCharArray().length < 6)
                Toast.makeText(this.activity, "请输入完整密码！", Toast.LENGTH_SHORT).show();
    }
}

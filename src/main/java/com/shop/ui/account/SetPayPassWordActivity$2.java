/*
 * Receives message 0 or 1 from the password-exists reply and sets up the screen for that case.
 * Each setOnClickListener replaces any listener that view had before, so only the latest case's
 * handlers stay active. Any other message id is ignored.
 */
package com.shop.ui.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class SetPayPassWordActivity$2 extends Handler
{

    final SetPayPassWordActivity activity;

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        // No password yet: misspassword is hidden and tv_next leads to the second entry screen.
        case 0:
            Toast.makeText(activity, "\u53EF\u4EE5\u4FEE\u6539", Toast.LENGTH_SHORT).show();
            activity.misspassword.setVisibility(View.INVISIBLE);
            activity.tv_next.setOnClickListener(new SetPayPassWordActivity$2$1(this));
            return;

        // A password exists: misspassword is shown and given its own handler, the digit boxes are
        // bound again, and tv_next submits the typed password.
        case 1:
            Toast.makeText(activity, "\u5DF2\u6709\u5BC6\u7801", Toast.LENGTH_SHORT).show();
            activity.misspassword.setVisibility(View.VISIBLE);
            activity.bindDigitViews();
            activity.tv_next.setOnClickListener(new SetPayPassWordActivity$2$2(this));
            activity.misspassword.setOnClickListener(new SetPayPassWordActivity$2$3(this));
            return;
        }
    }

    SetPayPassWordActivity$2(SetPayPassWordActivity settayMissPasswayWordActivity)
    {
        activity = settayMissPasswayWordActivity;
    }
}

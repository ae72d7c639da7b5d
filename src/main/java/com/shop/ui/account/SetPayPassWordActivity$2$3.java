/*
 * Click handler for misspassword, attached only when a password exists. It opens
 * SetPayMissPassWordActivity and leaves this screen open underneath.
 */
package com.shop.ui.account;

import android.view.View;

class SetPayPassWordActivity$2$3
    implements android.view.View.OnClickListener
{

    final SetPayPassWordActivity$2 handler;

    @Override
    public void onClick(View view)
    {
        handler.activity.navigateTo(SetPayMissPassWordActivity.class);
    }

    SetPayPassWordActivity$2$3(SetPayPassWordActivity$2 _pcls2)
    {
        handler = _pcls2;
    }
}

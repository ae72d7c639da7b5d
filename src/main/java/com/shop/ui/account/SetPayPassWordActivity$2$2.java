/*
 * Click handler for tv_next, used when a pay password already exists. A six-character entry is
 * sent by submitPassword, a shorter one shows a toast and a longer one is ignored.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.Toast;

class SetPayPassWordActivity$2$2
    implements android.view.View.OnClickListener
{

    final SetPayPassWordActivity$2 handler;

    @Override
    public void onClick(View view)
    {
        if(handler.activity.password != null)
        {
            // A null password means afterTextChanged has not run yet, so the click does nothing.
            if(handler.activity.password.toCharArray().length == 6)
                handler.activity.submitPassword();
            else
            if(handler.activity.password.toCharArray().length < 6)
                Toast.makeText(handler.activity, "\u8BF7\u8F93\u5165\u5B8C\u6574\u5BC6\u7801\uFF01", Toast.LENGTH_SHORT).show();
        }
    }

    SetPayPassWordActivity$2$2(SetPayPassWordActivity$2 _pcls2)
    {
        handler = _pcls2;
    }
}

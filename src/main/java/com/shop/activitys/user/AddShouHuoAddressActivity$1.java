/*
 * Back-button click listener for the add-address screen that finishes the activity it was given,
 * dropping whatever was typed.
 */
package com.shop.activitys.user;

import android.view.View;

class AddShouHuoAddressActivity$1 implements View.OnClickListener
{
    final AddShouHuoAddressActivity activity;

    AddShouHuoAddressActivity$1(AddShouHuoAddressActivity addshouhuoaddressactivity)
    {
        activity = addshouhuoaddressactivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

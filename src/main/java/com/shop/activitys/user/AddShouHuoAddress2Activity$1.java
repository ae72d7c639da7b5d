/*
 * Back-button click listener for the edit-address screen; it keeps the activity it was created
 * with and finishes it, discarding any unsaved edits.
 */
package com.shop.activitys.user;

import android.view.View;

class AddShouHuoAddress2Activity$1 implements View.OnClickListener
{
    final AddShouHuoAddress2Activity activity;

    AddShouHuoAddress2Activity$1(AddShouHuoAddress2Activity addshouhuoaddress2activity)
    {
        activity = addshouhuoaddress2activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

/*
 * Save-button click listener for the edit-address screen that checks all seven address fields
 * before any request is sent, showing a short toast if one is empty and otherwise calling the
 * activity's saveAddress.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.Toast;

class AddShouHuoAddress2Activity$2 implements View.OnClickListener
{

    final AddShouHuoAddress2Activity activity;

    AddShouHuoAddress2Activity$2(AddShouHuoAddress2Activity addshouhuoaddress2activity)
    {
        activity = addshouhuoaddress2activity;
    }

    @Override
    public void onClick(View v)
    {
        // The test is exact emptiness, so a field holding only a single space counts as filled;
        // saveAddress runs only when all seven fields are non-empty.
        if (activity.ed_shouhuoname.getText().toString().equals("") || activity.ed_phonenumbers.getText().toString().equals("") || activity.ed_youbiannumber.getText().toString().equals("") || activity.ed_sheng.getText().toString().equals("") || activity.ed_shi.getText().toString().equals("") || activity.ed_qu.getText().toString().equals("") || activity.ed_xiangxidizhi.getText().toString().equals("")) {
            Toast.makeText(activity, "\u8BF7\u5B8C\u5584\u6536\u8D27\u4FE1\u606F\uFF01", Toast.LENGTH_SHORT).show();
        } else {
            activity.saveAddress();
        }
    }
}

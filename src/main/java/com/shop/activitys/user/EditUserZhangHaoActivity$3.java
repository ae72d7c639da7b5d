/*
 * Button handler for the input-format error dialog; a tap cancels the dialog held in the
 * activity's dialog field.
 */
package com.shop.activitys.user;

import android.view.View;

class EditUserZhangHaoActivity$3 implements View.OnClickListener {
    final EditUserZhangHaoActivity activity;

    EditUserZhangHaoActivity$3(EditUserZhangHaoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.dialog.cancel();

    }

}

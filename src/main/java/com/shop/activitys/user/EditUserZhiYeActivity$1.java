/*
 * Click listener for bt_job_finishi that hands every tap to the activity's saveJob request.
 */
package com.shop.activitys.user;

import android.view.View;

class EditUserZhiYeActivity$1 implements View.OnClickListener {
    final EditUserZhiYeActivity activity;

    EditUserZhiYeActivity$1(EditUserZhiYeActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.saveJob();

    }
}

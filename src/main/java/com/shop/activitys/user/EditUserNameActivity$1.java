/*
 * Finish button listener that sends the edited nickname to the server through submitName.
 */
package com.shop.activitys.user;

import android.view.View;

class EditUserNameActivity$1 implements View.OnClickListener
{
    final EditUserNameActivity activity;

    EditUserNameActivity$1(final EditUserNameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.submitName();
    }
}

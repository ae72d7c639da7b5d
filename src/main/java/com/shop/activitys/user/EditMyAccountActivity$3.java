/*
 * Listener for the pick dialog's first button. It launches the camera through takePhoto, which
 * records the output Uri that onActivityResult later reads, and then cancels the dialog.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.widget.niftydialog.NiftyDialogBuilder3;

class EditMyAccountActivity$3 implements View.OnClickListener
{
    final EditMyAccountActivity activity;
    final NiftyDialogBuilder3 builder;

    EditMyAccountActivity$3(final EditMyAccountActivity activity, final NiftyDialogBuilder3 builder) {
        this.activity = activity;
        this.builder = builder;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.takePhoto();
        this.builder.cancel();
    }
}

/*
 * Listener for the pick dialog's second button: it starts the gallery picker through
 * pickFromGallery, then cancels the dialog that showPickDialog opened.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.widget.niftydialog.NiftyDialogBuilder3;

class EditMyAccountActivity$2 implements View.OnClickListener
{
    final EditMyAccountActivity activity;
    final NiftyDialogBuilder3 builder;

    EditMyAccountActivity$2(final EditMyAccountActivity activity, final NiftyDialogBuilder3 builder) {
        this.activity = activity;
        this.builder = builder;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.pickFromGallery();
        this.builder.cancel();
    }
}

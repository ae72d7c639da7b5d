/*
 * Makes the single-button notice dialog from widget_nifty_dialog2 under the dialog_untran style.
 * getInstance builds a new dialog on every call and is the only way to make one.
 */
package com.shop.widget.niftydialog;

import android.content.Context;

import com.calleria.shop.R;

/**
 * The animated notice dialog: a title over a message and a single button.
 */
public class NiftyDialogBuilder2 extends NiftyDialog<NiftyDialogBuilder2> {

    private NiftyDialogBuilder2(Context context) {
        super(context, R.style.dialog_untran, R.layout.widget_nifty_dialog2);
    }

    public static NiftyDialogBuilder2 getInstance(Context context) {
        return new NiftyDialogBuilder2(context);
    }
}

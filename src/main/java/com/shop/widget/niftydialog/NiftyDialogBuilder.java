/*
 * Makes the two-button confirm dialog from widget_nifty_dialog under the dialog_untran style. The
 * constructor is private, so getInstance, which returns a new dialog on every call, is the only
 * way to make one.
 */
package com.shop.widget.niftydialog;

import android.content.Context;

import com.calleria.shop.R;

/**
 * The animated confirm dialog: title, message and up to two buttons.
 */
public class NiftyDialogBuilder extends NiftyDialog<NiftyDialogBuilder> {

    private NiftyDialogBuilder(Context context, int theme) {
        super(context, theme, R.layout.widget_nifty_dialog);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context, R.style.dialog_untran);
    }
}

/*
 * Makes the chooser dialog from widget_nifty_dialog3 under the dialog_untran style and sets its
 * window gravity to the bottom, so every chooser opens there. getInstance returns a new one on
 * every call.
 */
package com.shop.widget.niftydialog;

import android.content.Context;
import android.view.Gravity;

import com.calleria.shop.R;

/**
 * The animated chooser: its buttons stand one above the other at the bottom of the screen.
 */
public class NiftyDialogBuilder3 extends NiftyDialog<NiftyDialogBuilder3> {

    private NiftyDialogBuilder3(Context context) {
        super(context, R.style.dialog_untran, R.layout.widget_nifty_dialog3);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static NiftyDialogBuilder3 getInstance(Context context) {
        return new NiftyDialogBuilder3(context);
    }
}

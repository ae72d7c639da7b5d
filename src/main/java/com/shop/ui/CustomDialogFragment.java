/*
 * Builds a dialog through NiftyDialogBuilder from fields set before showing: a title and message
 * in black, an optional custom view, and up to two buttons. onCreateDialog first calls the prepare
 * hook and then copies each field into the builder, so every setter must be called before the
 * dialog is created.
 */
package com.shop.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

/**
 * Dialog fragment built on NiftyDialogBuilder with an optional title, message,
 * custom view and two buttons.
 * Example:
 * CustomDialogFragment customDialogFragment = new CustomDialogFragment("dialogTitle", "dialogMessage");
 * customDialogFragment.setNegativeButton("否", null);
 * customDialogFragment.setPositiveButton("是", listener);
 * customDialogFragment.setCustomView(layout);
 * customDialogFragment.show(getSupportFragmentManager(), "customDialog");
 */
public class CustomDialogFragment extends DialogFragment {

    /**
     * Title and message come only from the two-argument constructor; a null value is passed to the
     * builder as null.
     */
    private String title;
    private String message;
    private View customView;

    private String positiveText;
    private View.OnClickListener positiveListener;

    private String negativeText;
    private View.OnClickListener negativeListener;

    public CustomDialogFragment() {
        super();
    }

    public CustomDialogFragment(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    /**
     * Hook called before the dialog is built.
     */
    public void prepare() {
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        prepare();
        NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(getActivity());
        dialogBuilder.withEffect(Effectstype.Fadein);
        // Example: new CustomDialogFragment(null, "Delete?") gives the builder a null title and
        // shows the message "Delete?" in black.
        if (title != null) {
            dialogBuilder.withTitle(title).withTitleColor("#000000");
        } else {
            dialogBuilder.withTitle(null);
        }
        if (message != null) {
            dialogBuilder.withMessage(message).withMessageColor("#000000");
        } else {
            dialogBuilder.withMessage(null);
        }
        if (customView != null) {
            dialogBuilder.setCustomView(customView, getActivity());
        }
        // a button given without a listener just closes the dialog
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // A button appears when either its text or its listener was set; with
        // setNegativeButton("否", null), button 2 shows "否" and a click dismisses the dialog.
        if (positiveText != null || positiveListener != null) {
            dialogBuilder.withButton1Text(positiveText)
                    .setButton1Click(positiveListener != null ? positiveListener : dismissListener);
        }
        if (negativeText != null || negativeListener != null) {
            dialogBuilder.withButton2Text(negativeText)
                    .setButton2Click(negativeListener != null ? negativeListener : dismissListener);
        }
        // The builder itself is the Dialog handed back to DialogFragment.
        return dialogBuilder;
    }
}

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
    public Dialog c(Bundle savedInstanceState) {
        prepare();
        NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.a(getActivity());
        dialogBuilder.a(Effectstype.Fadein);
        if (title != null) {
            dialogBuilder.a((CharSequence) title).b("#000000");
        } else {
            dialogBuilder.a((CharSequence) null);
        }
        if (message != null) {
            dialogBuilder.b((CharSequence) message).c("#000000");
        } else {
            dialogBuilder.b((CharSequence)null);
        }
        if (customView != null) {
            dialogBuilder.a(customView, getActivity());
        }
        if (positiveListener != null) {
            dialogBuilder.c((CharSequence) positiveText).a(positiveListener);
        }
        if (negativeListener != null) {
            dialogBuilder.d((CharSequence) negativeText).b(negativeListener);
        }
        return dialogBuilder;
    }
}

/*
 * Fills the pay layout's three amount fields with strings the caller has already formatted, and
 * reads back the password the user typed. Both methods look their views up on each call through
 * the dialog's content view.
 */
package com.shop.widget.niftydialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.calleria.shop.R;

/**
 * The pay-password dialog: the amounts of a payment over a field for the six-digit pay password.
 */
public class PayNiftyDialog extends NiftyDialog<PayNiftyDialog> {

    public PayNiftyDialog(Context context, int theme) {
        super(context, theme, R.layout.widget_pay_dialog);
    }

    public PayNiftyDialog withPayInfo(String total, String bonus, String paid) {
        ((TextView) findViewById(R.id.pay_total)).setText(total);
        ((TextView) findViewById(R.id.pay_bonus)).setText(bonus);
        ((TextView) findViewById(R.id.pay_paid)).setText(paid);
        return this;
    }

    public String getPassword(Context context) {
        // Returns the text exactly as typed, or an empty string when the field is empty.
        return ((EditText) findViewById(R.id.pay_password)).getText().toString();
    }
}

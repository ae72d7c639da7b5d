/*
 * A dialog for the pay password. The caller sets the button texts and listeners before the dialog
 * shows, onCreateView applies them to the layout, and getPassword reads the typed text afterwards.
 * The setters only store values, so calling them after the view exists changes nothing on screen.
 */
package com.shop.fragment.cart;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.calleria.shop.R;

/** Asks for the pay password, with a confirm and a cancel button. */
public class PaymentFragment extends DialogFragment {

	private String confirmText;
	private View.OnClickListener confirmListener;
	private String cancelText;
	private View.OnClickListener cancelListener;
	/**
	 * Assigned in onCreateView, so getPassword throws NullPointerException if it is called before
	 * the view is created.
	 */
	private EditText passwordInput;

	public void setConfirmButton(String text, View.OnClickListener listener) {
		confirmText = text;
		confirmListener = listener;
	}

	public void setCancelButton(String text, View.OnClickListener listener) {
		cancelText = text;
		cancelListener = listener;
	}

	public String getPassword() {
		return passwordInput.getText().toString();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_payment, container, false);
		passwordInput = (EditText) view.findViewById(R.id.et_payment_password);
		Button confirm = (Button) view.findViewById(R.id.btn_payment_confirm);
		// A null text or listener leaves the button blank or inert, so both setters must run
		// before the dialog is shown.
		confirm.setText(confirmText);
		confirm.setOnClickListener(confirmListener);
		Button cancel = (Button) view.findViewById(R.id.btn_payment_cancel);
		cancel.setText(cancelText);
		cancel.setOnClickListener(cancelListener);
		return view;
	}
}

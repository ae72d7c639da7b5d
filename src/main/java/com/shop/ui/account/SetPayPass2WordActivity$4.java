/*
 * Click listener set on each of the six digit boxes. Tapping any box focuses the password edit
 * text and forces the soft keyboard open, so input always goes into that one field.
 */
package com.shop.ui.account;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SetPayPass2WordActivity$4 implements View.OnClickListener {
	final SetPayPass2WordActivity activity;
	

	SetPayPass2WordActivity$4(SetPayPass2WordActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.etPassword.requestFocus();
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.etPassword, InputMethodManager.SHOW_FORCED);	
	}
}

/*
 * Text watcher on the password edit text. After each change it copies the text into the six digit
 * boxes and stores it in the activity's password field, which the finish handler and submit step
 * read.
 */
package com.shop.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class SetPayPass2WordActivity$5 implements TextWatcher {
final SetPayPass2WordActivity activity;
	

	SetPayPass2WordActivity$5(SetPayPass2WordActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public synchronized void afterTextChanged(Editable s) {
		String pwd = String.valueOf(s);
		activity.passwordChars = pwd.toCharArray();
		Log.e("TAG", "..."+activity.passwordChars.length );
		// pwdViews has six entries, so this loop relies on the edit text holding at most six
		// characters.
		for (int i = 0; i < activity.passwordChars.length; i++) {
			activity.pwdViews[i]
					.setText(String.valueOf(activity.passwordChars[i]));
		}

		// Boxes past the current length are blanked. For example, going from four to three
		// characters clears boxes at indexes 3 to 5.
		if (activity.passwordChars.length < 6) {

			for (int i = activity.passwordChars.length; i < 6; i++) {
				activity.pwdViews[i].setText("");
			}
		}
		activity.password = pwd;
	}
}

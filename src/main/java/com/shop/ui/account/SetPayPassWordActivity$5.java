/*
 * Copies the text of etPassward into the six digitViews, one character per box, and keeps
 * activity.password up to date after every edit.
 */
package com.shop.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

class SetPayPassWordActivity$5 implements TextWatcher {

	final SetPayPassWordActivity activity;

	SetPayPassWordActivity$5(SetPayPassWordActivity settayMissPasswayWordActivity) {
		activity = settayMissPasswayWordActivity;
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public synchronized void afterTextChanged(Editable editable) {
		String s = String.valueOf(editable);
		activity.passwordChars = s.toCharArray();
		// Character i goes into box i, so "123" fills boxes 0, 1 and 2.
		for (int i = 0; i < activity.passwordChars.length; i++)
			activity.digitViews[i].setText(String
					.valueOf(activity.passwordChars[i]));

		// Boxes past the typed length are emptied, so deleting a character clears its box, and
		// empty text clears all six.
		if (activity.passwordChars.length < 6)
			for (int j = activity.passwordChars.length; j < 6; j++)
				activity.digitViews[j].setText("");

		// password is set last, so the click handlers read the same text the boxes show.
		activity.password = s;
	}
}

/*
 * Finish-button handler for the second password entry. It checks, in order, that the typed
 * password is exactly six characters, that the screen was started with extras, and that the edit
 * text is not empty. It then compares the password with the PayWord extra from the earlier entry.
 * Only a match starts the server check; every other branch shows a toast.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.shop.utils.StreamToString;

class SetPayPass2WordActivity$1 implements View.OnClickListener {
	final SetPayPass2WordActivity activity;
	

	SetPayPass2WordActivity$1(SetPayPass2WordActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		// password is written by the text watcher, so it is null until the user has typed
		// something.
		if (activity.password != null && activity.password.toCharArray().length == 6) {
			Bundle pasBundle = activity.getIntent().getExtras();
			if (pasBundle != null) {
				if (!StreamToString.isNullOrEmpty(activity.etPassword.getText()
						.toString())) {

					if (pasBundle.getString("PayWord").equals(activity.password)) {
						activity.checkPasswordExists();
					} else {
						Toast.makeText(activity, "俩次输入的密码不一样！", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(activity, "！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(activity, "请输入完整6位密码！",
					Toast.LENGTH_SHORT).show();
		}
		
	}
}

package com.umeng.socialize.sso;

import android.content.Intent;

/** Stand-in for Umeng's single sign-on handler (not served): a sign-in always ends cancelled. */
public class UMSsoHandler {

	/**
	 * Completes no sign-in here, unlike Umeng.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

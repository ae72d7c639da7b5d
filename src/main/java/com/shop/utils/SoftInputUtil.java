/*
 * Hides the keyboard through DeviceUtil using the window's decor view, and asks for it to be shown
 * for whichever view currently has focus.
 */
package com.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows or hides the soft keyboard of a screen. */
public class SoftInputUtil {

	public static void hideSoftInput(Activity activity) {
		DeviceUtil.hideSoftInput(activity, activity.getWindow().getDecorView());
	}

	public static void showSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With no focused view there is nothing for the keyboard to type into, so the request is
		// skipped silently.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}

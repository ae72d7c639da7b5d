/*
 * Writes debug and error messages under one shared log tag; a null message prints as "null".
 */
package com.shop.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "shop";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}

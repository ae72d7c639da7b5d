package com.ta.utdid2.android.utils;

/** Stand-in for the utdid string helper (not served): the empty check the app calls as a(). */
public class StringUtils {

	/** True for null or "". */
	public static boolean a(String s) {
		return s == null || s.length() == 0;
	}
}

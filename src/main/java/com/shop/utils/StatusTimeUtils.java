/*
 * A single shared formatter whose formatTime passes the time straight to
 * DateUtil.formatRelativeTime.
 */
package com.shop.utils;

import android.content.Context;

/** The time of a post or comment as the lists show it: "刚刚", "5分钟前", "昨天 9:05", … */
public class StatusTimeUtils {

	private static final StatusTimeUtils instance = new StatusTimeUtils();

	/**
	 * The context is not used; every call returns the same instance.
	 */
	public static StatusTimeUtils getInstance(Context context) {
		return instance;
	}

	public String formatTime(long time) {
		return DateUtil.formatRelativeTime(time);
	}
}

package com.umeng.update;

import android.content.Context;

/** Stand-in for Umeng's update check (not served): no update is ever found. */
public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	/**
	 * Empty here, while Umeng's call checks for updates.
	 */
	public static void update(Context context) {
	}
}

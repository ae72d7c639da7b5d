package com.umeng.update;

/** Stand-in for Umeng's update settings (not served). */
public class UpdateConfig {

	public static void setDebug(boolean debug) {
	}
}

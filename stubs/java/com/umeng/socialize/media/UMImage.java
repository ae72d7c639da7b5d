package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng's shared picture (not served): holds the picture's URL. */
public class UMImage {

	/**
	 * Keeps no picture here, unlike Umeng.
	 */
	public UMImage(Context context, String url) {
	}
}

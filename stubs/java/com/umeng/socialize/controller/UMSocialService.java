package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.media.UMImage;

/** Stand-in for Umeng's share service (not served): no share platform is present, so a share ends cancelled. */
public class UMSocialService {

	public void setShareContent(String content) {
	}

	public void setShareMedia(UMImage image) {
	}

	/**
	 * Opens no share panel here, unlike Umeng.
	 */
	public void openShare(Activity activity, boolean forceEnterCompose) {
	}
}

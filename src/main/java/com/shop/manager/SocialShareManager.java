/*
 * Shares one ShareBean through the Umeng panel opened over the activity given to the constructor.
 */
package com.shop.manager;

import android.app.Activity;

import com.shop.bean.ShareBean;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/** Shares a page (title, text, picture, link) through Umeng's share panel. */
public class SocialShareManager {

	private final Activity activity;
	private final UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");

	public SocialShareManager(Activity activity) {
		this.activity = activity;
	}

	public void share(ShareBean bean) {
		// The share text is title, description and link joined by single spaces, so a null field
		// shows up as the word "null".
		service.setShareContent(bean.getTitle() + " " + bean.getDescription() + " " + bean.getSharelink());
		service.setShareMedia(new UMImage(activity, bean.getShareimg()));
		// Opens the panel only after text and picture are set, so it offers this bean's content.
		service.openShare(activity, false);
	}
}

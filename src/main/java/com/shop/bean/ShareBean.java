/*
 * Holds the title, description, image link and target link used for sharing. Title, description
 * and link start as empty strings, and the image starts as a fixed default URL.
 */
package com.shop.bean;

public class ShareBean {

	private String title = "";
	private String description = "";
	private String shareimg = "http://www.shop-app.example/vintage/share.png";
	private String sharelink = "";

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Stores whatever is passed, including null, so the default image applies only until this is
	 * called.
	 */
	public void setShareimg(String shareimg) {
		this.shareimg = shareimg;
	}

	public void setSharelink(String sharelink) {
		this.sharelink = sharelink;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getShareimg() {
		return shareimg;
	}

	public String getSharelink() {
		return sharelink;
	}

}

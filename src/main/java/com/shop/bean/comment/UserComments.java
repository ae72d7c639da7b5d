/*
 * A serializable holder with getters only, so every field comes from parsed data and stays fixed
 * once read.
 */
package com.shop.bean.comment;

import java.io.Serializable;

/**
 * 一条商品评论；type 1、6 是评论，其余是对 shopernick 的回复
 */
public class UserComments implements Serializable {
	private String id;
	private String userid;
	private String nick;
	private String shopernick;
	private String comment;
	private String commentImg;
	/**
	 * A numeric time stamp left unformatted here; any date text is built by the code that shows
	 * it.
	 */
	private long createdate;
	/**
	 * Picks between a comment and a reply as the class comment describes; the name a reply is
	 * aimed at is read from shopernick.
	 */
	private int type;

	public String getId() {
		return id;
	}

	public String getUserid() {
		return userid;
	}

	public String getNick() {
		return nick;
	}

	public String getShopernick() {
		return shopernick;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentImg() {
		return commentImg;
	}

	public long getCreatedate() {
		return createdate;
	}

	public int getType() {
		return type;
	}
}

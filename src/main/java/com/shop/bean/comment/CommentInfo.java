/*
 * Serializable response wrapper for product comments: an int code and a Comments payload, each
 * with a getter and setter.
 */
package com.shop.bean.comment;

import java.io.Serializable;

/**
 * 商品评论
 */
public class CommentInfo implements Serializable {
	private int code;
	private Comments data;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Comments getData() {
		return data;
	}
	public void setData(Comments data) {
		this.data = data;
	}
}

/*
 * Serializable and without setters, so instances come only from a parser or from deserialization
 * and are just read here.
 */
package com.shop.bean.comment;

import java.io.Serializable;
import java.util.List;

/**
 * 一页商品评论和评论总数
 */
public class Comments implements Serializable {
	private int num;
	private List<UserComments> list;

	public int getNum() {
		return num;
	}

	public List<UserComments> getList() {
		return list;
	}
}

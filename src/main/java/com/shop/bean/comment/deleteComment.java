/*
 * Keeps only the server's result code for a delete; no message is kept.
 */
package com.shop.bean.comment;

import java.io.Serializable;

/**
 * 删除评论的结果
 */
public class deleteComment implements Serializable {
	private int code;

	public int getCode() {
		return code;
	}
}

/*
 * The base of the plain replies; its subclasses here add no fields, so each of them reads only
 * code and msg.
 */
package com.shop.bean.user;

/** The server's plain answer to a request: its code and its message. */
public class SendInfo {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}

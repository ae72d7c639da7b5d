package com.shop.bean.user;

/** The reply of a password or phone change: its code and message. */
public class EditUserZhangHao {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}

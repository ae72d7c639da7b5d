package com.shop.bean.home;

/** 注册结果. */
public class RegisterInfo {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}

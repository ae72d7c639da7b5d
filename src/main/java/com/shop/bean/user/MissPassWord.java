package com.shop.bean.user;

/** 忘记密码后重设的结果. */
public class MissPassWord {
	private int code;

	public int getCode() {
		return code;
	}
}

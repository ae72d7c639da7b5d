/*
 * The reply of a code request: code and msg report the result, and data carries the verification
 * code the server sends back.
 */
package com.shop.bean.home;

/** 发送验证码的结果. */
public class RegisterIsSendMessge {
	private int code;
	private String msg;
	private SendMessge data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public SendMessge getData() {
		return data;
	}

	public static class SendMessge {
		private String verifyCode;

		public String getVerifyCode() {
			return verifyCode;
		}
	}
}

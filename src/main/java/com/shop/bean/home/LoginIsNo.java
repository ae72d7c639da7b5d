/*
 * The parsed reply of a sign-in: code and msg describe the result, and data holds the user, the
 * shop id and the token. LoginManager stores that data and later posts its token back to sign in
 * again.
 */
package com.shop.bean.home;

/** 登录结果: the signed-in user, his shop and his token. */
public class LoginIsNo {
	private int code;
	private String msg;
	private LoginInfo data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public LoginInfo getData() {
		return data;
	}

	/**
	 * The part LoginManager keeps across starts; autoLogin posts its token and its user's id.
	 */
	public static class LoginInfo {
		private User user;
		private String shopId;
		private String token;

		public User getUser() {
			return user;
		}

		public String getShopId() {
			return shopId;
		}

		public String getToken() {
			return token;
		}
	}

	/**
	 * getId is the value LoginManager.getCurrentUid returns.
	 */
	public static class User {
		private String id;
		private String mobile;

		public String getId() {
			return id;
		}

		public String getMobile() {
			return mobile;
		}
	}
}

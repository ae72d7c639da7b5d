/*
 * A nested reply: the token string is read as getData().getToken().getToken(), next to
 * getData().getUuid().
 */
package com.shop.bean.home;

/** 已在别处登录: the session to log out first. */
public class LoginOut {
	private Tokenz data;

	public Tokenz getData() {
		return data;
	}

	public static class Tokenz {
		private String uuid;
		private Token token;

		public String getUuid() {
			return uuid;
		}

		public Token getToken() {
			return token;
		}
	}

	public static class Token {
		private String token;

		public String getToken() {
			return token;
		}
	}
}

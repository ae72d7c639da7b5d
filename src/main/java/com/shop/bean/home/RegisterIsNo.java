/*
 * A nested reply whose flag is read as getData().getIsExist(); it is an int rather than a boolean.
 */
package com.shop.bean.home;

/** 手机号是否已注册: isExist 1 yes, 0 no. */
public class RegisterIsNo {
	private IsExist data;

	public IsExist getData() {
		return data;
	}

	public static class IsExist {
		private int isExist;

		public int getIsExist() {
			return isExist;
		}
	}
}

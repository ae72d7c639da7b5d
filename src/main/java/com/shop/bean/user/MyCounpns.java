/*
 * Lists the user's coupons; each entry here keeps only its picture, read through getImg.
 */
package com.shop.bean.user;

import java.util.List;

/** 我的优惠券. */
public class MyCounpns {
	private int code;
	private List<Counpns> data;

	public int getCode() {
		return code;
	}

	public List<Counpns> getData() {
		return data;
	}

	public static class Counpns {
		private String img;

		public String getImg() {
			return img;
		}
	}
}

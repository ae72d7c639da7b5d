/*
 * Lists point records: each holds amount, rest and outin as ints and ct as text, all read-only.
 */
package com.shop.bean.user;

import java.util.List;

/** 我的积分明细. */
public class MyJifen {
	private List<Jifen> data;

	public List<Jifen> getData() {
		return data;
	}

	public static class Jifen {
		private int amount;
		private String ct;
		private int rest;
		private int outin;

		public int getAmount() {
			return amount;
		}

		public String getCt() {
			return ct;
		}

		public int getRest() {
			return rest;
		}

		public int getOutin() {
			return outin;
		}
	}
}

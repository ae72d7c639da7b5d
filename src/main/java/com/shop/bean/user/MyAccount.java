/*
 * The reply of the account request: code and msg report the result, and data holds the profile and
 * the account figures.
 */
package com.shop.bean.user;

/** 我的账户: shop/showAccount. */
public class MyAccount {
	private int code;
	private String msg;
	private Account data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Account getData() {
		return data;
	}

	public static class Account {
		private String title;
		private String pic;
		private String job;
		private String city;
		private String desc;
		/**
		 * ye is a double while bonus and youhuiquan are ints, so only ye can carry fractions.
		 */
		private double ye;
		private int bonus;
		private int youhuiquan;

		public String getTitle() {
			return title;
		}

		public String getPic() {
			return pic;
		}

		public String getJob() {
			return job;
		}

		public String getCity() {
			return city;
		}

		public String getDesc() {
			return desc;
		}

		public double getYe() {
			return ye;
		}

		public int getBonus() {
			return bonus;
		}

		public int getYouhuiquan() {
			return youhuiquan;
		}
	}
}

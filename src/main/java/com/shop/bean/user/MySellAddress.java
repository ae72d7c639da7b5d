/*
 * Readers pick an address by its index in data, so the order the server sends decides which
 * address is which.
 */
package com.shop.bean.user;

import java.util.List;

/** Answer of order/shipadd: the buyer's address, then the seller's. */
public class MySellAddress {
	private List<Address> data;

	public List<Address> getData() {
		return data;
	}

	public static class Address {
		private String name;
		private String mobile;
		private String detail;

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getDetail() {
			return detail;
		}
	}
}

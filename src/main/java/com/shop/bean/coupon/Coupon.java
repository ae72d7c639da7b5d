/*
 * A read-only record filled by the parser. Both money fields are floats, e.g. an amount of 10 off
 * an order total of 100.
 */
package com.shop.bean.coupon;

/** A user's coupon: amount off an order of at least total. */
public class Coupon {
	private String id;
	private String img;
	private float amount;
	private float total;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public float getAmount() {
		return amount;
	}

	public float getTotal() {
		return total;
	}
}

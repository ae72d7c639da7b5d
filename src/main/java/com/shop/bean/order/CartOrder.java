/*
 * Holds one order confirmation as the server sends it and as it is sent back on submission: order
 * id, per-shop sub-orders, totals, coupon, bonus points, payment method, delivery address and the
 * time left to pay. Gson fills it by field name, and CartOrderManager serialises the whole object
 * back with Gson, so the field names form the JSON keys both ways. pm starts at 1 unless the data
 * or setPaymentMethod sets it.
 */
package com.shop.bean.order;

import java.util.List;

public class CartOrder {
	private String ordersId;
	private List<CartOrderShop> orders;
	public float sumTotal;
	private float couponfee;
	private String couponid;
	private String addName;
	private String addMob;
	private String addZip;
	private String addDetail;
	private String addStreet;
	private boolean hasInvalid;
	private int lt;
	private int bonus;
	private int pm = 1;

	/**
	 * Gson creates instances through this constructor, so field initialisers such as pm = 1 take
	 * effect.
	 */
	private CartOrder() {
	}

	public CartOrder(int bonus, float sumTotal, float couponfee,
			String ordersId, int paymentMethod, boolean hasInvalid,
			int leftTime, String addMob, String addName, String addZip,
			String addDetail, List<CartOrderShop> orders, String couponid) {
		super();
		this.bonus = bonus;
		this.sumTotal = sumTotal;
		this.couponfee = couponfee;
		this.ordersId = ordersId;
		this.pm = paymentMethod;
		this.hasInvalid = hasInvalid;
		this.lt = leftTime;
		this.addMob = addMob;
		this.addName = addName;
		this.addZip = addZip;
		this.addDetail = addDetail;
		this.orders = orders;
		this.couponid = couponid;
	}

	public List<CartOrderShop> getOrderList() {
		return orders;
	}

	

	public boolean hasInvalid() {
		return hasInvalid;
	}

	public String getAddressName() {
		return addName;
	}

	public String getAddressMobile() {
		return addMob;
	}

	public String getAddressDetail() {
		return addDetail;
	}
	
	public String getStreet() {
		return addStreet;
	}

	public String getAddressZip() {
		return addZip;
	}

	public float getCouponFee() {
		return couponfee;
	}

	public int getBonus() {
		return bonus;
	}
	
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public int getPaymentMethod() {
		return pm;
	}

	public void setPaymentMethod(int paymentMethod) {
		this.pm = paymentMethod;
	}

	public float getSumTotal() {
		return sumTotal;
	}

	/**
	 * Time left for payment as received; CartOrderManager reads it as milliseconds and treats 0 as
	 * a ten-minute default.
	 */
	public int getLeftTime() {
		return lt;
	}

	/**
	 * An address counts as present when name and mobile are non-null; detail, zip and street are
	 * not checked.
	 */
	public boolean hasAddress() {
		return addName != null && addMob != null;
	}

	public void setCouponId(String couponid) {
		this.couponid = couponid;
	}

	public void setCouponFee(float couponfee) {
		this.couponfee = couponfee;
	}

	public void setAddress(String addName, String addMob, String addDetail,
			String addZip,String addStreet) {
		this.addName = addName;
		this.addMob = addMob;
		this.addDetail = addDetail;
		this.addZip = addZip;
		this.addStreet=addStreet;
	}

}

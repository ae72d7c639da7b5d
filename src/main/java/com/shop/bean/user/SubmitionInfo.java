/*
 * Collects the values a user submits with an order, such as coupon, totals, receiver details and
 * payment choice. They are private fields behind plain getters and setters that neither validate
 * nor convert anything.
 */
package com.shop.bean.user;

import java.math.BigDecimal;

/**
 * 用户提交订单信息Bean
 */
public class SubmitionInfo {
	// 优惠券金额
	private BigDecimal couponfee;
	/**
	 * couponfee and sumTotal are BigDecimal, so they stay null until set and are combined through
	 * BigDecimal methods, not operators.
	 */
	private BigDecimal sumTotal;

	// 优惠券ID
	private String couponid;
	// 收货人手机
	private String addMob;
	// 收货人姓名
	private String addName;
	// 收货人地址详细
	private String addDetail;
	// 收货人邮编
	private String addZip;
	// 订单ID
	private String ordersId;
	// 支付方式
	private int pm;
	/**
	 * Primitive fields such as bonus, hasInvalid, pm and lt read as 0 or false when never set.
	 */
	private int bonus;
	private boolean hasInvalid ;

	private int lt;

	/**
	 * The field is named Did with a capital D, while its accessors are getDid and setDid.
	 */
	private String Did;

	public BigDecimal getSumTotal() {
		return sumTotal;
	}

	public void setSumTotal(BigDecimal sumTotal) {
		this.sumTotal = sumTotal;
	}

	public boolean isHasInvalid() {
		return hasInvalid;
	}

	public void setHasInvalid(boolean hasInvalid) {
		this.hasInvalid = hasInvalid;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public String getCouponid() {
		return couponid;
	}

	public void setCouponid(String couponid) {
		this.couponid = couponid;
	}

	public BigDecimal getCouponfee() {
		return couponfee;
	}

	public void setCouponfee(BigDecimal couponfee) {
		this.couponfee = couponfee;
	}

	public int getPm() {
		return pm;
	}

	public void setPm(int pm) {
		this.pm = pm;
	}

	public int getLt() {
		return lt;
	}

	public void setLt(int lt) {
		this.lt = lt;
	}

	public String getAddMob() {
		return addMob;
	}

	public void setAddMob(String addMob) {
		this.addMob = addMob;
	}

	public String getAddName() {
		return addName;
	}

	public void setAddName(String addName) {
		this.addName = addName;
	}

	public String getAddDetail() {
		return addDetail;
	}

	public void setAddDetail(String addDetail) {
		this.addDetail = addDetail;
	}

	public String getAddZip() {
		return addZip;
	}

	public void setAddZip(String addZip) {
		this.addZip = addZip;
	}

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	public String getDid() {
		return Did;
	}

	/**
	 * No this is needed here, because the parameter did differs in case from the field Did.
	 */
	public void setDid(String did) {
		Did = did;
	}


}

/*
 * Holds a parsed response made of an integer code and a list of BannerL entries, each a flat
 * record of numbers and strings. Every member is a plain field with a getter and setter, so
 * nothing is checked, converted or defaulted here. An unset int reads as 0, and an unset String or
 * list reads as null.
 */
package com.shop.bean.home;

import java.util.List;

public class BannerList {

	private int code;
	/**
	 * Null until setData is called. getData returns this same list reference, so changes made
	 * through it show up in this object.
	 */
	private List<BannerL> data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<BannerL> getData() {
		return data;
	}

	public void setData(List<BannerL> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing BannerList instance, as
	 * in outer.new BannerL().
	 */
	public class BannerL {

		private int binu;
		private int discount;
		private int dt;
		private int flex;
		private int fp;
		private String ibt;
		private String img;
		private String itemId;
		private int like;
		/**
		 * fp, mp and sp are int here, while the same-named fields in HomeDatail.ItemDatail are
		 * double.
		 */
		private int mp;
		private int os;
		private int osDay;
		private int osDeal;
		private String sizeToken;

		private int sp;

		private int xinjiu;

		public int getBinu() {
			return binu;
		}

		public void setBinu(int binu) {
			this.binu = binu;
		}


		public int getDiscount() {
			return discount;
		}

		public void setDiscount(int discount) {
			this.discount = discount;
		}

		public int getDt() {
			return dt;
		}

		public void setDt(int dt) {
			this.dt = dt;
		}

		public int getFlex() {
			return flex;
		}

		public void setFlex(int flex) {
			this.flex = flex;
		}

		public int getFp() {
			return fp;
		}

		public void setFp(int fp) {
			this.fp = fp;
		}

		public String getIbt() {
			return ibt;
		}

		public void setIbt(String ibt) {
			this.ibt = ibt;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getItemId() {
			return itemId;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}

		public int getLike() {
			return like;
		}

		public void setLike(int like) {
			this.like = like;
		}

		public int getMp() {
			return mp;
		}

		public void setMp(int mp) {
			this.mp = mp;
		}

		public int getOs() {
			return os;
		}

		public void setOs(int os) {
			this.os = os;
		}

		public int getOsDay() {
			return osDay;
		}

		public void setOsDay(int osDay) {
			this.osDay = osDay;
		}

		public int getOsDeal() {
			return osDeal;
		}

		public void setOsDeal(int osDeal) {
			this.osDeal = osDeal;
		}

		public String getSizeToken() {
			return sizeToken;
		}

		public void setSizeToken(String sizeToken) {
			this.sizeToken = sizeToken;
		}

		public int getSp() {
			return sp;
		}

		public void setSp(int sp) {
			this.sp = sp;
		}

		public int getXinjiu() {
			return xinjiu;
		}

		public void setXinjiu(int xinjiu) {
			this.xinjiu = xinjiu;
		}
	}
}

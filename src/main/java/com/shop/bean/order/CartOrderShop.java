/*
 * One shop's part of a CartOrder, filled by Gson: shop name, item details, a buyer message, and
 * the payment method field pm that CartOrderManager sets to 1 after fetching.
 */
package com.shop.bean.order;

import java.util.List;

public class CartOrderShop {
	private String sellerPhone;
	public String shopname;
	private String si;
	private String bi;
	private int lm;
	private int bonus;
	private int countStock;
	private String mark;

	private List<CartOrderShopItem> details;
	private int type;
	private String oid;
	public int pm;//1:支付宝,0:平台余额,自动赋值

	public int state;
	private String suid;

	private CartOrderShop() {
	}

	public String getShopName() {
		return shopname;
	}

	public List<CartOrderShopItem> getItemList() {
		return details;
	}

	public int getType() {
		return type;
	}

	public int getLm() {
		return lm;
	}

	public String getMassage() {
		return mark;
	}

	/**
	 * Stored in mark, which getMassage returns and which goes out with the order when it is
	 * submitted.
	 */
	public void setMessage(String msg) {
		this.mark = msg;
	}
}

/*
 * A serializable reply: code reports the result, and data lists the items as the party Item type,
 * the same type that QueenParty uses.
 */
package com.shop.bean.party;

import java.io.Serializable;
import java.util.List;

/**
 * 用户可以拿去参加派对的商品
 */
public class ItemsOfUser implements Serializable {
	private int code;
	private List<Item> data;

	public int getCode() {
		return code;
	}

	public List<Item> getData() {
		return data;
	}
}

/*
 * Public fields with no logic; readers access code and data directly.
 */
package com.shop.bean.party;

import java.util.List;

/**
 * 派对列表
 */
public class PartyResponse {
	public int code;
	public List<PartyBean> data;
}

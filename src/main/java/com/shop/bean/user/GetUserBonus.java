/*
 * The points arrive as text, so code that needs to compute with them must parse data first.
 */
package com.shop.bean.user;

/** The user's points, as text. */
public class GetUserBonus {
	private String data;

	public String getData() {
		return data;
	}
}

/*
 * An immutable record set once in the constructor; other code reads the id through getI and the
 * name through getN.
 */
package com.shop.bean.user;

/** A city of the city list: id i, name n, position and sort order s. */
public class City {
	private int i;
	private float lat;
	private float lng;
	private String n;
	private int s;

	public City(int i, float lat, float lng, String n, int s) {
		this.i = i;
		this.lat = lat;
		this.lng = lng;
		this.n = n;
		this.s = s;
	}

	public int getI() {
		return i;
	}

	public String getN() {
		return n;
	}
}

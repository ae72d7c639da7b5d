/*
 * Brand record filled from JSON by Gson, with a nested CurrentTime holder. It sorts and prints by
 * its name.
 */
package com.shop.bean.sale;

public class BrandInfo implements Comparable<BrandInfo> {

	private CurrentTime ct;
	public class CurrentTime {
		private String time;
		private int seconds;
		private int minutes;
		private int hours;
		private int date;
		private int month;
		private int year;
		private int day;
		private int timezoneOffset;
	}

	private String id;
	private String name;
	private int en;
	private int sort;
	private String desc;
	private String pic;
	private int isHot;
	private int ac;
	private int acc;

	/**
	 * A missing acc in the JSON leaves the int at 0, so such a brand counts as accepted.
	 */
	public boolean isAccepted() {
		return acc == 0;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * 根据品牌名来对品牌列表进行排序
	 */
	@Override
	public int compareTo(BrandInfo another) {
		// Uses String.compareTo, so ordering is case-sensitive, and a null name on either side
		// throws NullPointerException.
		return name.compareTo(another.name);
	}

	@Override
	public String toString() {
		return name;
	}
}

/*
 * Every value is a read-only int: attitude is the user's own choice, and the other three are
 * counts, one for each attitude.
 */
package com.shop.bean.party;

/**
 * 给派对表态后的各态度人数和我的态度
 */
public class PartyAttitudeResponse {
	private int code;
	private Attitude data;

	public int getCode() {
		return code;
	}

	public Attitude getData() {
		return data;
	}

	public static class Attitude {
		private int attitude;
		private int justsoso;
		private int insentience;
		private int mystyle;

		public int getAttitude() {
			return attitude;
		}

		public int getJustsoso() {
			return justsoso;
		}

		public int getInsentience() {
			return insentience;
		}

		public int getMystyle() {
			return mystyle;
		}
	}
}

/*
 * A reply that lists parties. Each entry gives the owner's uid, uname, upic, job and city, plus
 * the party title, two counts and its items. HerYiChuPaiFragment hands getData() straight to its
 * list adapter.
 */
package com.shop.bean.party;

import java.util.List;

/** A user's parties, as a seller's page lists them. */
public class QueenParty {

	private List<queenPartyData> data;

	public List<queenPartyData> getData() {
		return data;
	}

	public static class queenPartyData {
		private String title;
		private String uid;
		private String uname;
		private String upic;
		private String job;
		private String city;
		/**
		 * Both counts come from the server as they are; nothing here derives them from the items
		 * list.
		 */
		private int itemscou;
		private int ppscou;
		private List<Item> items;

		public String getTitle() {
			return title;
		}

		public String getUid() {
			return uid;
		}

		public String getUname() {
			return uname;
		}

		public String getUpic() {
			return upic;
		}

		public String getJob() {
			return job;
		}

		public String getCity() {
			return city;
		}

		public int getItemscou() {
			return itemscou;
		}

		public int getPpscou() {
			return ppscou;
		}

		public List<Item> getItems() {
			return items;
		}
	}
}

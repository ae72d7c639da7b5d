/*
 * The reply for a profile: data holds the user's id, nick, picture, job, city, sign and shop id,
 * all read-only.
 */
package com.shop.bean.user;

/** Another user's public page: user/getUserInfo. */
public class getUserInfo {
	private User data;

	public User getData() {
		return data;
	}

	public static class User {
		private String id;
		private String nick;
		private String pic;
		private String job;
		private String city;
		private String sign;
		private String shopid;

		public String getId() {
			return id;
		}

		public String getNick() {
			return nick;
		}

		public String getPic() {
			return pic;
		}

		public String getJob() {
			return job;
		}

		public String getCity() {
			return city;
		}

		public String getSign() {
			return sign;
		}

		public String getShopid() {
			return shopid;
		}
	}
}

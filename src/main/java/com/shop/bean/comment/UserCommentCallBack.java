/*
 * Serializable response holding an int code and a data object. The data object holds one item
 * comment and a count named num. Each level is a plain bean with private fields, setters and
 * getters, and each is nested inside the level above. All three levels implement Serializable
 * because Java serialization requires every object reachable through the fields to be
 * serializable.
 */
package com.shop.bean.comment;

import java.io.Serializable;

public class UserCommentCallBack implements Serializable{

	private int code;
	private DataEntity data;

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * Payload of the response. It must stay Serializable because the outer class holds it in a
	 * field.
	 */
	public static class DataEntity implements Serializable{

		private ItemcommentEntity itemcomment;
		/**
		 * Defaults to 0 when never set, which looks the same as an explicit zero.
		 */
		private int num;

		public void setItemcomment(ItemcommentEntity itemcomment) {
			this.itemcomment = itemcomment;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public ItemcommentEntity getItemcomment() {
			return itemcomment;
		}

		public int getNum() {
			return num;
		}

		/**
		 * One comment record. createdate is a long while feedbacknum is a String, so callers must
		 * convert one or the other before comparing or doing arithmetic with them.
		 */
		public static class ItemcommentEntity implements Serializable{

			private String comment;
			private String commentImg;
			/**
			 * Stored as a long, so an unset value reads as 0 rather than null.
			 */
			private long createdate;
			/**
			 * Held as text, unlike the numeric num count in the enclosing payload.
			 */
			private String feedbacknum;
			private String id;
			private String itemid;
			private String nick;
			private String replyid;
			private String shoperImg;
			private String shoperUserId;
			private String shopernick;
			private int type;
			private String userid;

			public void setComment(String comment) {
				this.comment = comment;
			}

			public void setCommentImg(String commentImg) {
				this.commentImg = commentImg;
			}

			public void setCreatedate(long createdate) {
				this.createdate = createdate;
			}

			public void setFeedbacknum(String feedbacknum) {
				this.feedbacknum = feedbacknum;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setItemid(String itemid) {
				this.itemid = itemid;
			}

			public void setNick(String nick) {
				this.nick = nick;
			}

			public void setReplyid(String replyid) {
				this.replyid = replyid;
			}

			public void setShoperImg(String shoperImg) {
				this.shoperImg = shoperImg;
			}

			public void setShoperUserId(String shoperUserId) {
				this.shoperUserId = shoperUserId;
			}

			public void setShopernick(String shopernick) {
				this.shopernick = shopernick;
			}

			public void setType(int type) {
				this.type = type;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public String getComment() {
				return comment;
			}

			public String getCommentImg() {
				return commentImg;
			}

			public long getCreatedate() {
				return createdate;
			}

			public String getFeedbacknum() {
				return feedbacknum;
			}

			public String getId() {
				return id;
			}

			public String getItemid() {
				return itemid;
			}

			public String getNick() {
				return nick;
			}

			public String getReplyid() {
				return replyid;
			}

			public String getShoperImg() {
				return shoperImg;
			}

			public String getShoperUserId() {
				return shoperUserId;
			}

			public String getShopernick() {
				return shopernick;
			}

			public int getType() {
				return type;
			}

			public String getUserid() {
				return userid;
			}
		}
	}
}

/*
 * Models a response made of an int code and one MySell value. MySell holds a list of MySellItem
 * entries, an int itemscount and one MyParty value. MyParty and MySellItem are non-static inner
 * classes of MySell, which is itself a non-static inner class of MySellInfo, so every nested
 * instance depends on an enclosing one. All four classes implement Serializable and expose only
 * private fields through getters and setters.
 */
package com.shop.bean.user;

import java.io.Serializable;
import java.util.List;

public class MySellInfo implements Serializable {
	private int code;
	
	/**
	 * Null until set; getData returns the stored MySell itself.
	 */
	private MySell data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MySell getData() {
		return data;
	}

	public void setData(MySell data) {
		this.data = data;
	}
	
	/**
	 * Each MySell carries a hidden reference to its MySellInfo, so Java serialization of a MySell
	 * also writes that enclosing object.
	 */
	public class MySell implements Serializable{
		/**
		 * The setter stores the given list itself, so the caller and this object share it.
		 */
		private List<MySellItem> itemDto;
		
		/**
		 * Set on its own and not derived from itemDto, so it can differ from that list's size.
		 */
		private int itemscount;
		
		/**
		 * Null until set.
		 */
		private MyParty partyDto;

		public List<MySellItem> getItemDto() {
			return itemDto;
		}

		public void setItemDto(List<MySellItem> itemDto) {
			this.itemDto = itemDto;
		}

		public int getItemscount() {
			return itemscount;
		}

		public void setItemscount(int itemscount) {
			this.itemscount = itemscount;
		}

		public MyParty getPartyDto() {
			return partyDto;
		}

		public void setPartyDto(MyParty partyDto) {
			this.partyDto = partyDto;
		}
		
		/**
		 * Every field here is an int, so each one reads 0 until set; the class attaches no meaning
		 * to particular values.
		 */
		public class MyParty  implements Serializable{
			private int acble;
			
			private int isQueenParty;
			
			private int itemscou;
			
			private int na;
			
			private int parParty;
			
			private int ppscou;
			
			private int ptype;
			
			private int sponParty;

			public int getAcble() {
				return acble;
			}

			public void setAcble(int acble) {
				this.acble = acble;
			}

			public int getIsQueenParty() {
				return isQueenParty;
			}

			public void setIsQueenParty(int isQueenParty) {
				this.isQueenParty = isQueenParty;
			}

			public int getItemscou() {
				return itemscou;
			}

			public void setItemscou(int itemscou) {
				this.itemscou = itemscou;
			}

			public int getNa() {
				return na;
			}

			public void setNa(int na) {
				this.na = na;
			}

			public int getParParty() {
				return parParty;
			}

			public void setParParty(int parParty) {
				this.parParty = parParty;
			}

			public int getPpscou() {
				return ppscou;
			}

			public void setPpscou(int ppscou) {
				this.ppscou = ppscou;
			}

			public int getPtype() {
				return ptype;
			}

			public void setPtype(int ptype) {
				this.ptype = ptype;
			}

			public int getSponParty() {
				return sponParty;
			}

			public void setSponParty(int sponParty) {
				this.sponParty = sponParty;
			}
			
			
		}
		
		/**
		 * Every field is an int except img and itemId, which are Strings. Like MyParty, each
		 * instance needs an enclosing MySell.
		 */
		public class MySellItem implements Serializable{
			/**
			 * Flag-like values are kept as ints rather than booleans. Their accessors sit at the
			 * end of the class.
			 */
			private int isCollection;
			
			private int isXianshigou;
			
			private int binu;
			
			private int commentNum;
			
			/**
			 * These names also appear in UpdateSaleBean, but there flex is a String while here it
			 * is an int. Code that copies between the two classes has to convert flex.
			 */
			private int days7Reback;
			
			private int discount;
			
			private int dt;
			
			private int flex;
			
			private int fp;
			
			private String img;
			
			private String itemId;
			
			private int itemStock;
			
			/**
			 * Exposed as getLike and setLike, so a bean-style tool sees the property as like.
			 */
			private int like;
			
			private int mp;
			
			private int oldNew;
			
			private int os;
			
			private int osDay;
			
			private int osDeal;
			
			private int picShowType;
			
			private int quanxinOrErshou;
			
			private int sp;
			
			private int xinjiu;
			
			/**
			 * An int that reads 0 until set.
			 */
			private int xp;

			public int getBinu() {
				return binu;
			}

			public void setBinu(int binu) {
				this.binu = binu;
			}

			public int getCommentNum() {
				return commentNum;
			}

			public void setCommentNum(int commentNum) {
				this.commentNum = commentNum;
			}

			public int getDays7Reback() {
				return days7Reback;
			}

			public void setDays7Reback(int days7Reback) {
				this.days7Reback = days7Reback;
			}

			public int getDiscount() {
				return discount;
			}

			public void setDiscount(int discount) {
				this.discount = discount;
			}

			public int getDt() {
				return dt;
			}

			public void setDt(int dt) {
				this.dt = dt;
			}

			public int getFlex() {
				return flex;
			}

			public void setFlex(int flex) {
				this.flex = flex;
			}

			public int getFp() {
				return fp;
			}

			public void setFp(int fp) {
				this.fp = fp;
			}

			public String getImg() {
				return img;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public String getItemId() {
				return itemId;
			}

			public void setItemId(String itemId) {
				this.itemId = itemId;
			}

			public int getItemStock() {
				return itemStock;
			}

			public void setItemStock(int itemStock) {
				this.itemStock = itemStock;
			}

			public int getLike() {
				return like;
			}

			public void setLike(int like) {
				this.like = like;
			}

			public int getMp() {
				return mp;
			}

			public void setMp(int mp) {
				this.mp = mp;
			}

			public int getOldNew() {
				return oldNew;
			}

			public void setOldNew(int oldNew) {
				this.oldNew = oldNew;
			}

			public int getOs() {
				return os;
			}

			public void setOs(int os) {
				this.os = os;
			}

			public int getOsDay() {
				return osDay;
			}

			public void setOsDay(int osDay) {
				this.osDay = osDay;
			}

			public int getOsDeal() {
				return osDeal;
			}

			public void setOsDeal(int osDeal) {
				this.osDeal = osDeal;
			}

			public int getPicShowType() {
				return picShowType;
			}

			public void setPicShowType(int picShowType) {
				this.picShowType = picShowType;
			}

			public int getQuanxinOrErshou() {
				return quanxinOrErshou;
			}

			public void setQuanxinOrErshou(int quanxinOrErshou) {
				this.quanxinOrErshou = quanxinOrErshou;
			}

			public int getSp() {
				return sp;
			}

			public void setSp(int sp) {
				this.sp = sp;
			}

			public int getXinjiu() {
				return xinjiu;
			}

			public void setXinjiu(int xinjiu) {
				this.xinjiu = xinjiu;
			}

			public int getXp() {
				return xp;
			}

			public void setXp(int xp) {
				this.xp = xp;
			}

			/**
			 * Because the getter is named getIsCollection, JavaBeans naming gives the property the
			 * name isCollection, keeping the is prefix. The same holds for isXianshigou.
			 */
			public int getIsCollection() {
				return isCollection;
			}

			public void setIsCollection(int isCollection) {
				this.isCollection = isCollection;
			}

			public int getIsXianshigou() {
				return isXianshigou;
			}

			public void setIsXianshigou(int isXianshigou) {
				this.isXianshigou = isXianshigou;
			}
			
		}
	}
}

/*
 * Models a response that holds an int code and a list of purchase records. Each BuyInfo record
 * describes one order-level entry and keeps its own list of BuyInfoDetails lines. BuyInfo is a
 * non-static inner class of MyBuy, and BuyInfoDetails is a non-static inner class of BuyInfo, so
 * each instance is tied to an enclosing instance. All three classes implement Serializable and
 * expose private fields through plain getters and setters, with no checks.
 */
package com.shop.bean.user;

import java.io.Serializable;
import java.util.List;

public class MyBuy implements Serializable{
	/**
	 * Defaults to 0 until set. BuyInfo declares its own code field as a String.
	 */
	private int code;
	
	/**
	 * The setter stores the given list itself, so the caller and this object share it.
	 */
	private List<BuyInfo> data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<BuyInfo> getData() {
		return data;
	}

	public void setData(List<BuyInfo> data) {
		this.data = data;
	}
	
	/**
	 * As a non-static inner class, each BuyInfo holds a hidden reference to a MyBuy. It can only
	 * be created through an existing MyBuy, and Java serialization of a BuyInfo also writes that
	 * MyBuy.
	 */
	public class BuyInfo implements Serializable{
		
		/**
		 * Stored by reference, and null until set.
		 */
		private List<BuyInfoDetails> details;
		
		private int lm;
		
		private String rm;
		
		private String ra;
		
		private String si;
		
		private String bi;
		
		/**
		 * A String that shadows MyBuy's int code inside BuyInfo, so getCode here returns this
		 * field and not the outer one.
		 */
		private String code;
		
		private int bonus;
		
		private int state;
		
		/**
		 * A double, so totals carry binary floating-point rounding.
		 */
		private double total;
		
		/**
		 * Set independently of details; nothing here ties it to the number or quantities of the
		 * detail lines.
		 */
		private int countStock;
		
		private String suid;
		
		private String shopname;
		
		private String sellerPhone;
		
		private String ct;
		
		private String rz;
		
		private String rn;
		
		private int pm;
		
		private String wlGongShi;
		
		private String wlDanhao;
		
		private String oid;
		
		/**
		 * Held as a single String beside oid; the class does not split or check it.
		 */
		private String orderIds;
		
		/**
		 * An int with no meaning assigned here; it reads 0 until set.
		 */
		private int type;

		public List<BuyInfoDetails> getDetails() {
			return details;
		}

		public void setDetails(List<BuyInfoDetails> details) {
			this.details = details;
		}

		public int getLm() {
			return lm;
		}

		public void setLm(int lm) {
			this.lm = lm;
		}

		public String getRm() {
			return rm;
		}

		public void setRm(String rm) {
			this.rm = rm;
		}

		public String getRa() {
			return ra;
		}

		public void setRa(String ra) {
			this.ra = ra;
		}

		public String getSi() {
			return si;
		}

		public void setSi(String si) {
			this.si = si;
		}

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public int getBonus() {
			return bonus;
		}

		public void setBonus(int bonus) {
			this.bonus = bonus;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public double getTotal() {
			return total;
		}

		public void setTotal(double total) {
			this.total = total;
		}

		public int getCountStock() {
			return countStock;
		}

		public void setCountStock(int countStock) {
			this.countStock = countStock;
		}

		public String getSuid() {
			return suid;
		}

		public void setSuid(String suid) {
			this.suid = suid;
		}

		public String getShopname() {
			return shopname;
		}

		public void setShopname(String shopname) {
			this.shopname = shopname;
		}

		public String getSellerPhone() {
			return sellerPhone;
		}

		public void setSellerPhone(String sellerPhone) {
			this.sellerPhone = sellerPhone;
		}

		public String getCt() {
			return ct;
		}

		public void setCt(String ct) {
			this.ct = ct;
		}

		public String getRz() {
			return rz;
		}

		public void setRz(String rz) {
			this.rz = rz;
		}

		public String getRn() {
			return rn;
		}

		public void setRn(String rn) {
			this.rn = rn;
		}

		public int getPm() {
			return pm;
		}

		public void setPm(int pm) {
			this.pm = pm;
		}

		public String getWlGongShi() {
			return wlGongShi;
		}

		public void setWlGongShi(String wlGongShi) {
			this.wlGongShi = wlGongShi;
		}

		public String getWlDanhao() {
			return wlDanhao;
		}

		public void setWlDanhao(String wlDanhao) {
			this.wlDanhao = wlDanhao;
		}

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public String getOrderIds() {
			return orderIds;
		}

		public void setOrderIds(String orderIds) {
			this.orderIds = orderIds;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Also a non-static inner class, so each instance needs an enclosing BuyInfo, which in
		 * turn needs a MyBuy. Serializing one writes both enclosing objects.
		 */
		public class BuyInfoDetails implements Serializable{
			
			private int qua;
			
			private float fpri;
			
			private String img;
			
			private String caritemid;
			
			/**
			 * A float, so price values carry float precision.
			 */
			private float mpri;
			
			private String tname;
			
			private String tbrand;
			
			/**
			 * Shares this name and the int type with the sale and sell beans, but nothing links
			 * the values between classes.
			 */
			private int days7Reback;
			
			private int tstype;
			
			/**
			 * The k-prefixed fields knew, kcolor, ksize, kflex and kid are stored exactly as set;
			 * nothing in this class ties them to any other bean.
			 */
			private int knew;
			
			private String kcolor;
			
			private String ksize;
			
			private String tid;
			
			/**
			 * An int that defaults to 0 until set.
			 */
			private int quanxinOrErshou;
			
			private int kflex;
			
			private String kid;

			public int getQua() {
				return qua;
			}

			public void setQua(int qua) {
				this.qua = qua;
			}

			public float getFpri() {
				return fpri;
			}

			public void setFpri(int fpri) {
				this.fpri = fpri;
			}

			public String getImg() {
				return img;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public String getCaritemid() {
				return caritemid;
			}

			public void setCaritemid(String caritemid) {
				this.caritemid = caritemid;
			}

			public float getMpri() {
				return mpri;
			}

			public void setMpri(float mpri) {
				this.mpri = mpri;
			}

			public String getTname() {
				return tname;
			}

			public void setTname(String tname) {
				this.tname = tname;
			}

			public String getTbrand() {
				return tbrand;
			}

			public void setTbrand(String tbrand) {
				this.tbrand = tbrand;
			}

			public int getDays7Reback() {
				return days7Reback;
			}

			public void setDays7Reback(int days7Reback) {
				this.days7Reback = days7Reback;
			}

			public int getTstype() {
				return tstype;
			}

			public void setTstype(int tstype) {
				this.tstype = tstype;
			}

			public int getKnew() {
				return knew;
			}

			public void setKnew(int knew) {
				this.knew = knew;
			}

			public String getKcolor() {
				return kcolor;
			}

			public void setKcolor(String kcolor) {
				this.kcolor = kcolor;
			}

			public String getKsize() {
				return ksize;
			}

			public void setKsize(String ksize) {
				this.ksize = ksize;
			}

			public String getTid() {
				return tid;
			}

			public void setTid(String tid) {
				this.tid = tid;
			}

			public int getQuanxinOrErshou() {
				return quanxinOrErshou;
			}

			public void setQuanxinOrErshou(int quanxinOrErshou) {
				this.quanxinOrErshou = quanxinOrErshou;
			}

			public int getKflex() {
				return kflex;
			}

			public void setKflex(int kflex) {
				this.kflex = kflex;
			}

			public String getKid() {
				return kid;
			}

			public void setKid(String kid) {
				this.kid = kid;
			}
			
			
		}
	}
}

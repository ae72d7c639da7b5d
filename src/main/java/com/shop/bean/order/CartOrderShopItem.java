/*
 * Plain data for one item line within an order shop, filled by Gson from the order response and
 * serialised back with the order when it is submitted. Each field has a matching getter and
 * setter, and the field names are the JSON keys.
 */
package com.shop.bean.order;

public class CartOrderShopItem {

	private int days7Reback;

	public int getDays7Reback() {
		return days7Reback;
	}

	public void setDays7Reback(int days7Reback) {
		this.days7Reback = days7Reback;
	}

	private String caritemid;

	public String getCaritemid() {
		return caritemid;
	}

	public void setCaritemid(String caritemid) {
		this.caritemid = caritemid;
	}

	private float fpri;

	public float getFpri() {
		return fpri;
	}

	public void setFpri(float fpri) {
		this.fpri = fpri;
	}

	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	private String kcolor;

	public String getKcolor() {
		return kcolor;
	}

	public void setKcolor(String kcolor) {
		this.kcolor = kcolor;
	}

	private int kflex;

	public int getKflex() {
		return kflex;
	}

	public void setKflex(int kflex) {
		this.kflex = kflex;
	}

	private String kid;

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}

	private int knew;

	public int getKnew() {
		return knew;
	}

	public void setKnew(int knew) {
		this.knew = knew;
	}

	private String ksize;

	public String getKsize() {
		return ksize;
	}

	public void setKsize(String ksize) {
		this.ksize = ksize;
	}

	private float mpri;

	public float getMpri() {
		return mpri;
	}

	/**
	 * Takes an int and widens it to the float field; Gson writes the field directly, so fractional
	 * values from the response are kept.
	 */
	public void setMpri(int mpri) {
		this.mpri = mpri;
	}

	private int qua;

	public int getQua() {
		return qua;
	}

	public void setQua(int qua) {
		this.qua = qua;
	}

	private String tbrand;

	public String getTbrand() {
		return tbrand;
	}

	public void setTbrand(String tbrand) {
		this.tbrand = tbrand;
	}

	private String tid;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	private String tname;

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	private int tstype;

	public int getTstype() {
		return tstype;
	}

	public void setTstype(int tstype) {
		this.tstype = tstype;
	}

}

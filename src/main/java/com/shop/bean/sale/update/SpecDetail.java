/*
 * Carries the values of one spec entry: color, skuId, state, a sizeToken, a set of measurement
 * strings, an intro text, the ints newOld and flex, and a nested list of MateriaSpec values. Every
 * member is a private field with a plain getter and setter, so the class holds no logic and checks
 * nothing. toString prints every field, mostly in alphabetical order rather than in declaration
 * order.
 */
package com.shop.bean.sale.update;

import java.util.List;

public class SpecDetail {
	private String color;
	private String skuId;
	private String state;
	/**
	 * Kept as an int, so it reads 0 until set.
	 */
	private int newOld;
	private String sizeToken;
	/**
	 * The setter stores the given list itself, so changes made through the list returned by the
	 * getter show up in this object.
	 */
	private List<MateriaSpec> materiaSpec;
	/**
	 * These measurement values are kept as Strings, so nothing here parses them as numbers or
	 * rejects malformed text.
	 */
	private String xiongwei;
	private String yaowei;
	private String jiankuan;
	private String tunwei;
	private String xiuchang;
	private String xiegengao;
	private String width;
	private String yichang;
	private String length;
	/**
	 * The accessors keep the same spelling, getHeigth and setHeigth.
	 */
	private String heigth;
	private String intro;
	/**
	 * An int here, while UpdateSaleBean declares its own flex as a String.
	 */
	private int flex;
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public int getFlex() {
		return flex;
	}
	public void setFlex(int flex) {
		this.flex = flex;
	}
	public String getHeigth() {
		return heigth;
	}
	public void setHeigth(String heigth) {
		this.heigth = heigth;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getJiankuan() {
		return jiankuan;
	}
	public void setJiankuan(String jiankuan) {
		this.jiankuan = jiankuan;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public int getNewOld() {
		return newOld;
	}
	public void setNewOld(int newOld) {
		this.newOld = newOld;
	}
	public List<MateriaSpec> getMateriaSpec() {
		return materiaSpec;
	}
	public void setMateriaSpec(List<MateriaSpec> materiaSpec) {
		this.materiaSpec = materiaSpec;
	}
	public String getSizeToken() {
		return sizeToken;
	}
	public void setSizeToken(String sizeToken) {
		this.sizeToken = sizeToken;
	}
	public String getSkuId() {
		return skuId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTunwei() {
		return tunwei;
	}
	public void setTunwei(String tunwei) {
		this.tunwei = tunwei;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getXiegengao() {
		return xiegengao;
	}
	public void setXiegengao(String xiegengao) {
		this.xiegengao = xiegengao;
	}
	public String getXiongwei() {
		return xiongwei;
	}
	public void setXiongwei(String xiongwei) {
		this.xiongwei = xiongwei;
	}
	public String getXiuchang() {
		return xiuchang;
	}
	public void setXiuchang(String xiuchang) {
		this.xiuchang = xiuchang;
	}
	public String getYaowei() {
		return yaowei;
	}
	public void setYaowei(String yaowei) {
		this.yaowei = yaowei;
	}
	public String getYichang() {
		return yichang;
	}
	public void setYichang(String yichang) {
		this.yichang = yichang;
	}
	/**
	 * The list field is printed through List.toString, which prints each MateriaSpec through its
	 * own toString.
	 */
	@Override
	public String toString() {
		return "SpecDetail [color=" + color + ", flex=" + flex + ", heigth="
				+ heigth + ", intro=" + intro + ", jiankuan=" + jiankuan
				+ ", length=" + length + ", newOld=" + newOld
				+ ", materiaSpec=" + materiaSpec + ", sizeToken=" + sizeToken
				+ ", skuId=" + skuId + ", state=" + state + ", tunwei="
				+ tunwei + ", width=" + width + ", xiegengao=" + xiegengao
				+ ", xiongwei=" + xiongwei + ", xiuchang=" + xiuchang
				+ ", yaowei=" + yaowei + ", yichang=" + yichang + "]";
	}
	
}

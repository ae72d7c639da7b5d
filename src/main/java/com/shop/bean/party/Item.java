/*
 * Plain serializable holder for one item's data, with no logic beyond toString. Private fields are
 * read and written only through matching getters and setters, while ibt, userId and userImg are
 * public fields that callers set directly.
 */
package com.shop.bean.party;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable
{

	private String btitle;
	private String ide;

	@Override
	public String toString() {
		// Builds the text from the private fields only, so the public ibt, userId and userImg
		// fields are left out. Two items that differ only in those fields print the same.
		return "Item [btitle=" + btitle + ", ide=" + ide + ", img=" + img
				+ ", inparty=" + inparty + ", isCollection=" + isCollection
				+ ", like=" + like + ", mp=" + mp + ", size=" + size + ", sp="
				+ sp + ", tags=" + tags + ", tid=" + tid + ", tn=" + tn
				+ ", xinjiu=" + xinjiu + "]";
	}
	private int isCollection;
	public String ibt;
	public String userId;
	public String userImg;
	public String getIde() {
		return ide;
	}
	public void setIde(String ide) {
		this.ide = ide;
	}
	public int getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
	public String getBtitle() {
		return btitle;
	}
	public void setBtitle(String btitle) {
		this.btitle = btitle;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * The boolean property uses the is-prefix, so bean tools see it as inparty, while
	 * getIsCollection keeps an int.
	 */
	public boolean isInparty() {
		return inparty;
	}
	public void setInparty(boolean inparty) {
		this.inparty = inparty;
	}
	public int getLike() {
		return like;
	}
	public void setLike(int like) {
		this.like = like;
	}
	public double getMp() {
		return mp;
	}
	public void setMp(double mp) {
		this.mp = mp;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public double getSp() {
		return sp;
	}
	public void setSp(double sp) {
		this.sp = sp;
	}
	public List<String> getTags() {
		return tags;
	}
	/**
	 * The caller's list reference is stored as given, so later changes to that list show through
	 * getTags.
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTn() {
		return tn;
	}
	public void setTn(String tn) {
		this.tn = tn;
	}
	public int getXinjiu() {
		return xinjiu;
	}
	public void setXinjiu(int xinjiu) {
		this.xinjiu = xinjiu;
	}
	private String img;
	private boolean inparty;
	private int like;
	
	private double mp;
	private String size;
	private double sp;
	private List<String> tags;
	private String tid;
	private String tn;
	private int xinjiu;

}

/*
 * Groups the fields of one sale item: ids and titles, several int values, lists of image and tag
 * strings, a MateriaSpec list and a list of Sku values. SaleBaseBean carries one instance of this
 * class as its data. The class has only private fields with getters and setters, and it checks or
 * derives nothing. Int fields read 0 and object fields read null until they are set.
 */
package com.shop.bean.sale.update;

import java.util.List;

public class UpdateSaleBean {
	
	private String bid;
	
	private String btitle;
	
	private String cid;
	
	private String cpname;
	
	private String ctitle;
	
	private int days7Reback;
	
	private String de;
	
	private int dt;
	
	/**
	 * A String here, while SpecDetail keeps flex as an int.
	 */
	private String flex;
	
	/**
	 * Stored by reference, like every list in this class, so the caller and this bean share the
	 * same list.
	 */
	private List<String> imgs;
	
	private String itemId;
	
	/**
	 * Uses the same MateriaSpec type that SpecDetail lists per spec.
	 */
	private List<MateriaSpec> materiaSpec;
	
	private int mp;
	
	/**
	 * Named oldNew here, while SpecDetail uses newOld; the two fields are separate and neither is
	 * kept in step with the other.
	 */
	private int oldNew;
	
	private int osDeal;
	
	private String pa;
	
	private int quanxinOrErshou;
	
	/**
	 * Holds the Sku list exactly as passed to setSkuList, including null.
	 */
	private List<Sku> skuList;
	
	private int sp;
	
	private List<String> tags;
	
	private String title;

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getBtitle() {
		return btitle;
	}

	public void setBtitle(String btitle) {
		this.btitle = btitle;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCpname() {
		return cpname;
	}

	public void setCpname(String cpname) {
		this.cpname = cpname;
	}

	public String getCtitle() {
		return ctitle;
	}

	public void setCtitle(String ctitle) {
		this.ctitle = ctitle;
	}

	public int getDays7Reback() {
		return days7Reback;
	}

	public void setDays7Reback(int days7Reback) {
		this.days7Reback = days7Reback;
	}

	public String getDe() {
		return de;
	}

	public void setDe(String de) {
		this.de = de;
	}

	public int getDt() {
		return dt;
	}

	public void setDt(int dt) {
		this.dt = dt;
	}

	public String getFlex() {
		return flex;
	}

	public void setFlex(String flex) {
		this.flex = flex;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public List<MateriaSpec> getMateriaSpec() {
		return materiaSpec;
	}

	public void setMateriaSpec(List<MateriaSpec> materiaSpec) {
		this.materiaSpec = materiaSpec;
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

	public int getOsDeal() {
		return osDeal;
	}

	public void setOsDeal(int osDeal) {
		this.osDeal = osDeal;
	}

	public String getPa() {
		return pa;
	}

	public void setPa(String pa) {
		this.pa = pa;
	}

	public int getQuanxinOrErshou() {
		return quanxinOrErshou;
	}

	public void setQuanxinOrErshou(int quanxinOrErshou) {
		this.quanxinOrErshou = quanxinOrErshou;
	}

	public List<Sku> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<Sku> skuList) {
		this.skuList = skuList;
	}

	public int getSp() {
		return sp;
	}

	public void setSp(int sp) {
		this.sp = sp;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Fields are printed in alphabetical order, which here matches declaration order. Lists print
	 * their elements through each element's toString.
	 */
	@Override
	public String toString() {
		return "UpdateSaleBean [bid=" + bid + ", btitle=" + btitle + ", cid="
				+ cid + ", cpname=" + cpname + ", ctitle=" + ctitle
				+ ", days7Reback=" + days7Reback + ", de=" + de + ", dt=" + dt
				+ ", flex=" + flex + ", imgs=" + imgs + ", itemId=" + itemId
				+ ", materiaSpec=" + materiaSpec + ", mp=" + mp + ", oldNew="
				+ oldNew + ", osDeal=" + osDeal + ", pa=" + pa
				+ ", quanxinOrErshou=" + quanxinOrErshou + ", skuList="
				+ skuList + ", sp=" + sp + ", tags=" + tags + ", title="
				+ title + "]";
	}
	
	
	
	
}

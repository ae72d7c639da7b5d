/*
 * An editable holder: color, size and sizeDetail have setters for the sale form. skuId has only a
 * getter, so the id the server assigned goes back unchanged when an item is edited.
 */
package com.shop.bean.sale.update;

/**
 * One colour and size of an item on sale, as the sale form sends it in skuList and reads it back
 * for editing; skuId is set by the server.
 */
public class Sku {

	/**
	 * Has no setter, so a Sku built in the app keeps this null until a server copy is parsed.
	 */
	private String skuId;

	private String color;

	private String size;

	private String sizeDetail;

	public String getSkuId() {
		return skuId;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeDetail() {
		return sizeDetail;
	}

	public void setSizeDetail(String sizeDetail) {
		this.sizeDetail = sizeDetail;
	}
}

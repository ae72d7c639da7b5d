/*
 * Models one cart item as a set of server fields plus client-side state: a selected flag, an
 * enabled flag and the time the object was created. The remaining lifetime counts down from that
 * creation time, so isTimeOut and getLeftTimeText both compare lefttime with the milliseconds
 * elapsed since then. Disabling an item also deselects it and locks the selection, which Shop
 * depends on when it aggregates its items.
 */
package com.shop.bean.order;

public class ShopItem {
	private String color;
	private String id;
	private String img;
	private String kid;
	private long lefttime;
	private int like;
	private int newold;
	private float price;
	private float pricebegin;
	private int qua;
	private String sid;
	private String size;
	private String sizeCountry;
	private String sna;
	private int state;
	private int stock;
	private String suid;
	private String tbn;
	private String tid;
	private String tn;
	private int tsty;
	private String uid;

	/**
	 * New items start selected and enabled. mStartTime records the construction time that the
	 * lefttime countdown is measured from.
	 */
	private boolean mSelected = true;
	private boolean mEnable = true;
	private long mStartTime = System.currentTimeMillis();

	/**
	 * Copies only the server fields. The copy gets fresh flags and a new start time, so a copy of
	 * a disabled item is enabled and selected again, and its countdown restarts.
	 */
	public ShopItem(ShopItem shopItem) {
		color = shopItem.color;
		id = shopItem.id;
		img = shopItem.img;
		kid = shopItem.kid;
		lefttime = shopItem.lefttime;
		like = shopItem.like;
		newold = shopItem.newold;
		price = shopItem.price;
		pricebegin = shopItem.pricebegin;
		qua = shopItem.qua;
		sid = shopItem.sid;
		size = shopItem.size;
		sizeCountry = shopItem.sizeCountry;
		sna = shopItem.sna;
		state = shopItem.state;
		stock = shopItem.stock;
		suid = shopItem.suid;
		tbn = shopItem.tbn;
		tid = shopItem.tid;
		tn = shopItem.tn;
		tsty = shopItem.tsty;
		uid = shopItem.uid;
	}

	private ShopItem() {
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}

	public long getLefttime() {
		return lefttime;
	}

	public void setLefttime(long lefttime) {
		this.lefttime = lefttime;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public int getNewold() {
		return newold;
	}

	public void setNewold(int newold) {
		this.newold = newold;
	}

	public int getQua() {
		return qua;
	}

	public void setQua(int qua) {
		this.qua = qua;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeCountry() {
		return sizeCountry;
	}

	public void setSizeCountry(String sizeCountry) {
		this.sizeCountry = sizeCountry;
	}

	public String getSna() {
		return sna;
	}

	public void setSna(String sna) {
		this.sna = sna;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getSuid() {
		return suid;
	}

	public void setSuid(String suid) {
		this.suid = suid;
	}

	public String getTbn() {
		return tbn;
	}

	public void setTbn(String tbn) {
		this.tbn = tbn;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public int getTsty() {
		return tsty;
	}

	public void setTsty(int tsty) {
		this.tsty = tsty;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getPricebegin() {
		return pricebegin;
	}

	public void setPricebegin(float pricebegin) {
		this.pricebegin = pricebegin;
	}

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	public boolean isEnable() {
		return mEnable;
	}

	/**
	 * This is one-way: nothing in this class sets mEnable back to true. Because setSelected checks
	 * mEnable, the item then stays unselected.
	 */
	public void setDisable() {
		mEnable = false;
		mSelected = false;
	}

	public boolean isSelected() {
		return mSelected;
	}

	/**
	 * Ignored on a disabled item, so that item's selection stays false.
	 */
	public void setSelected(boolean selected) {
		if (mEnable) {
			mSelected = selected;
		}
	}

	/**
	 * Disabled items always count as timed out. Otherwise lefttime is compared as milliseconds:
	 * with lefttime 60000, the item times out once more than 60000 ms have passed, so at exactly
	 * 60000 ms it is still live.
	 */
	public boolean isTimeOut() {
		return !mEnable || (System.currentTimeMillis() - mStartTime) > lefttime;
	}

    /**
     * Remaining time is lefttime minus elapsed time. With lefttime 60000 and 15000 ms elapsed,
     * 45000 is passed; after expiry, the value passed is negative.
     */
    public String getLeftTimeText() {
        return CartOrderUtils.formatLeftTime(lefttime + mStartTime - System.currentTimeMillis());
    }

	/**
	 * Lists every server field but none of the selection, enable or start-time state.
	 */
	@Override
	public String toString() {
		return "ShopItem [color=" + color + ", id=" + id + ", img=" + img + ", kid=" + kid + ", lefttime=" + lefttime + ", like=" + like + ", newold=" + newold + ", price=" + price + ", pricebegin=" + pricebegin + ", qua=" + qua + ", sid=" + sid + ", size=" + size + ", sizeCountry=" + sizeCountry + ", sna=" + sna + ", state=" + state + ", stock=" + stock + ", suid=" + suid + ", tbn=" + tbn + ", tid=" + tid + ", tn=" + tn + ", tsty=" + tsty + ", uid=" + uid + "]";
	}

}

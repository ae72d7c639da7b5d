/*
 * Holds one refunded item's display and amount fields and flattens them into a Parcel so the item
 * can travel inside RefundOrder.
 */
package com.shop.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundOrderItem implements Parcelable {

    public String color;
    public double fpri;
    public String img;
    public String itemId;
    public String itemName;
    public int qua;
    public String seller;

    public String size;
    public int tuiBouns;

    public int tuiPrice;
    public int tuiYhq;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The eleven writes here and the eleven reads in the Parcel constructor must keep the same
     * order and types, since a single mismatch shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing string reads back as null instead of failing.
        dest.writeString(this.color);
        dest.writeDouble(this.fpri);
        dest.writeString(this.img);
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
        dest.writeInt(this.qua);
        dest.writeString(this.seller);
        dest.writeString(this.size);
        dest.writeInt(this.tuiBouns);
        dest.writeInt(this.tuiPrice);
        dest.writeInt(this.tuiYhq);
    }

    public RefundOrderItem() {
    }

    /**
     * Used by CREATOR, and by RefundOrder through createTypedArrayList, to rebuild an item from a
     * Parcel.
     */
    protected RefundOrderItem(Parcel in) {
        this.color = in.readString();
        this.fpri = in.readDouble();
        this.img = in.readString();
        this.itemId = in.readString();
        this.itemName = in.readString();
        this.qua = in.readInt();
        this.seller = in.readString();
        this.size = in.readString();
        this.tuiBouns = in.readInt();
        this.tuiPrice = in.readInt();
        this.tuiYhq = in.readInt();
    }

    public static final Creator<RefundOrderItem> CREATOR = new Creator<RefundOrderItem>() {
        @Override
        public RefundOrderItem createFromParcel(Parcel source) {
            return new RefundOrderItem(source);
        }

        @Override
        public RefundOrderItem[] newArray(int size) {
            return new RefundOrderItem[size];
        }
    };
}

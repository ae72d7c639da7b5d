/*
 * Carries a refund order summary and its item list between Android components as a Parcelable.
 */
package com.shop.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefundOrder implements Parcelable {

    public int bouns;
    public int finalPay;
    public double totalPrice;
    public int youhuiAmount;
    public List<RefundOrderItem> item;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order, and the Parcel constructor must read them back in
     * exactly that order, so adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bouns);
        dest.writeInt(this.finalPay);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.youhuiAmount);
        dest.writeTypedList(item);
    }

    public RefundOrder() {
    }

    protected RefundOrder(Parcel in) {
        this.bouns = in.readInt();
        this.finalPay = in.readInt();
        this.totalPrice = in.readDouble();
        this.youhuiAmount = in.readInt();
        // Pairs with writeTypedList and rebuilds each RefundOrderItem through its CREATOR; a null
        // list is read back as null.
        this.item = in.createTypedArrayList(RefundOrderItem.CREATOR);
    }

    public static final Creator<RefundOrder> CREATOR = new Creator<RefundOrder>() {
        @Override
        public RefundOrder createFromParcel(Parcel source) {
            return new RefundOrder(source);
        }

        @Override
        public RefundOrder[] newArray(int size) {
            return new RefundOrder[size];
        }
    };
}

/*
 * Flat item record that Android can pass between components inside a Parcel. writeToParcel writes
 * the ten public fields in a fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.shop.bean.party;

import android.os.Parcel;
import android.os.Parcelable;

public class NewItem implements Parcelable {
    public String ibt;

    public String ide;

    public String img;

    public int islike;

    public String itemId;

    public int likes;

    public double sp;

    public String userImg;

    public String userid;

    public int iscover;


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types here must match the Parcel constructor exactly, since a Parcel
        // stores no field names. Swapping two writes would shift every later read.
        dest.writeString(this.ibt);
        dest.writeString(this.ide);
        dest.writeString(this.img);
        dest.writeInt(this.islike);
        dest.writeString(this.itemId);
        dest.writeInt(this.likes);
        dest.writeDouble(this.sp);
        dest.writeString(this.userImg);
        dest.writeString(this.userid);
        dest.writeInt(this.iscover);
    }

    public NewItem() {
    }

    /**
     * Each read takes the next value of the stated type from the current position. An int read
     * where a string was written therefore corrupts every field after it.
     */
    protected NewItem(Parcel in) {
        this.ibt = in.readString();
        this.ide = in.readString();
        this.img = in.readString();
        this.islike = in.readInt();
        this.itemId = in.readString();
        this.likes = in.readInt();
        this.sp = in.readDouble();
        this.userImg = in.readString();
        this.userid = in.readString();
	//最后读取iscover
        this.iscover = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild NewItem objects, including those
     * nested in PartyBean's items list.
     */
    public static final Parcelable.Creator<NewItem> CREATOR = new Parcelable.Creator<NewItem>() {
        @Override
        public NewItem createFromParcel(Parcel source) {
            return new NewItem(source);
        }

        @Override
        public NewItem[] newArray(int size) {
            return new NewItem[size];
        }
    };
}

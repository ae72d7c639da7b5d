/*
 * Holds one shop's detail values as public fields and makes them Android Parcelable, so an
 * instance can travel inside a Parcel. writeToParcel writes the fields one by one, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Both must list the
 * same fields, with matching types, in the same sequence, or every later value is read from the
 * wrong position.
 */
package com.shop.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopDetailBean implements Parcelable {
	public int ac;
	public int bonus;
	public String city;
	public String desc;
	public int fc;
	public String id;
	public List<String> itemPic;
	public String job;
	public String pic;
	public int stock;
	public String title;
	public String ui;
	public double ye;
	public int youhuiquan;
	public List<String> usertTags;
	/**
	 * Android looks up this static field to rebuild instances from a Parcel. newArray only
	 * allocates an array whose slots are all null.
	 */
	public static final Parcelable.Creator<ShopDetailBean> CREATOR = new Parcelable.Creator<ShopDetailBean>() {
        @Override
        public ShopDetailBean createFromParcel(Parcel source) {
            return new ShopDetailBean(source);
        }

        @Override
        public ShopDetailBean[] newArray(int size) {
            return new ShopDetailBean[size];
        }
    };

	@Override
    public int describeContents() {
		
        // Zero states that the flattened data contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// This sequence is the layout of the Parcel: int, int, string, string, int, string, list,
    	// string, string, int, string, string, double, int, list. Any added field must go in at
    	// the same position here and in the constructor.
    	dest.writeInt(ac);
    	dest.writeInt(bonus);
    	dest.writeString(city);
    	dest.writeString(desc);
    	dest.writeInt(fc);
    	dest.writeString(id);
    	// writeStringList also records a null list, and createStringArrayList reads that back as
    	// null.
    	dest.writeStringList(itemPic);
    	dest.writeString(job);
    	dest.writeString(pic);
    	dest.writeInt(stock);
    	dest.writeString(title);
    	dest.writeString(ui);
    	dest.writeDouble(ye);
    	dest.writeInt(youhuiquan);
    	dest.writeStringList(usertTags);
    }

    /**
     * Leaves every field at its default, for building instances directly rather than from a
     * Parcel.
     */
    public ShopDetailBean() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. In the shown code it is called only
     * from CREATOR.
     */
    protected ShopDetailBean(Parcel in) {
        ac = in.readInt();
        bonus = in.readInt();
        city = in.readString();
        desc = in.readString();
        fc = in.readInt();
        id = in.readString();
        itemPic = in.createStringArrayList();
        job=in.readString();
        pic=in.readString();
        stock=in.readInt();
        title=in.readString();
        ui=in.readString();
        ye=in.readDouble();
        youhuiquan=in.readInt();
        usertTags = in.createStringArrayList();
        
    }
}

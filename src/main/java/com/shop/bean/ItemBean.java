/*
 * Carries one item's listing fields as public mutable members and lets Android pass the item
 * between components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads the fields back in
 * exactly that order. A Parcel stores values by position, not by name, so the two sequences must
 * stay aligned.
 */
package com.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBean implements Parcelable {

	public int binu;// 141504,
	public int discount;// : 0,

	public int dt;// 0,
	public int flex;// 0,
	public float fp;// :789,
	public String ibt;// 2,
	public String img;
	public String itemId;// :141504,
	public int like;// :0,
	public float mp;// :5100,
	public int os;// :1,
	public int osDay;// :0,
	public int osDeal;// :1,
	public String sizeToken;// :"0-0",
	public float sp;// :990,
	public int xinjiu;// :1,
	public int xp;// :0,
	/**
	 * Held as an int rather than a boolean, so it travels through readInt and writeInt like the
	 * other flags.
	 */
	public int isCollection;// ":false,
	public int ac;// :0,
	public int en;// :1,
	public String id;// :141504,
	public String name;// :"2016春夏 新作 韩版荧光色 时尚潮流拼色 数字字母印花 皮带装饰舒适休闲 女T卹",
	public String pic;
	public String ide;// :"MOW7ST1602024",
	public int quanxinOrErshou;// :0,
	public int oldNew;// :1,
	public int days7Reback;// :1,
	public int hassold;// :1,
	public float price;// :990

	public ItemBean() {
	}

	/**
	 * Reads fields in the same order that writeToParcel writes them. When adding a field, insert
	 * its read here and its write there at matching positions; otherwise every later value shifts
	 * and is read as the wrong field or type. String fields may be null, because readString
	 * returns null for a null that writeString wrote.
	 */
	protected ItemBean(Parcel in) {
		binu = in.readInt();
		discount = in.readInt();
		dt = in.readInt();
		flex = in.readInt();
		fp = in.readFloat();
		ibt = in.readString();
		img = in.readString();
		itemId = in.readString();
		like = in.readInt();
		mp = in.readFloat();
		os = in.readInt();
		osDay = in.readInt();
		osDeal = in.readInt();
		sizeToken = in.readString();
		sp = in.readFloat();
		xinjiu = in.readInt();
		xp = in.readInt();
		isCollection = in.readInt();
		ac = in.readInt();
		en = in.readInt();
		id = in.readString();
		name = in.readString();
		pic = in.readString();
		ide = in.readString();
		quanxinOrErshou = in.readInt();
		oldNew = in.readInt();
		days7Reback = in.readInt();
		hassold = in.readInt();
		price = in.readFloat();
	}

	/**
	 * Parcelable unmarshalling finds this public static field by its name, so it must stay named
	 * CREATOR. newArray only allocates an array of nulls.
	 */
	public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
		@Override
		public ItemBean createFromParcel(Parcel in) {
			return new ItemBean(in);
		}

		@Override
		public ItemBean[] newArray(int size) {
			return new ItemBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(binu);
		dest.writeInt(discount);
		dest.writeInt(dt);
		dest.writeInt(flex);
		dest.writeFloat(fp);
		dest.writeString(ibt);
		dest.writeString(img);
		dest.writeString(itemId);
		dest.writeInt(like);
		dest.writeFloat(mp);
		dest.writeInt(os);
		dest.writeInt(osDay);
		dest.writeInt(osDeal);
		dest.writeString(sizeToken);
		dest.writeFloat(sp);
		dest.writeInt(xinjiu);
		dest.writeInt(xp);
		dest.writeInt(isCollection);
		dest.writeInt(ac);
		dest.writeInt(en);
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(pic);
		dest.writeString(ide);
		dest.writeInt(quanxinOrErshou);
		dest.writeInt(oldNew);
		dest.writeInt(days7Reback);
		dest.writeInt(hassold);
		dest.writeFloat(price);
	}
}

/*
 * Party record passed through Parcels, carrying scalar fields plus nested lists of NewItem,
 * PartyComment and strings. writeToParcel and the protected constructor mirror each other field by
 * field. The nested lists are written with writeTypedList and rebuilt through each element type's
 * CREATOR, so those classes must keep their own write and read orders in step as well.
 */
package com.shop.bean.party;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartyBean implements Parcelable {
	public int acble;
	public int attitude;
	public int attusercount;
	public int category;
	public String city;
	public int commentNum;
	public String id;
	/**
	 * itemcount is a separate field from items, and nothing here keeps it equal to items.size().
	 */
	public int itemcount;
	public List<NewItem> items;
	public String job;
	public int justsoso;
	public int insentience;
	public int mystyle;
	public int na;
	public String nick;
	public List<PartyComment> partycomments;
	public int ptype;
	public String sign;
	public List<String> tags;
	public String title;
	public String userId;
	public String userImg;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.acble);
		dest.writeInt(this.attitude);
		dest.writeInt(this.attusercount);
		dest.writeInt(this.category);
		dest.writeString(this.city);
		dest.writeInt(this.commentNum);
		dest.writeString(this.id);
		dest.writeInt(this.itemcount);
		// writeTypedList records a length before the elements, with -1 for a null list, and then
		// each element's own writeToParcel output. createTypedArrayList reads this back in the
		// constructor.
		dest.writeTypedList(items);
		dest.writeString(this.job);
		dest.writeInt(this.justsoso);
		dest.writeInt(this.insentience);
		dest.writeInt(this.mystyle);
		dest.writeInt(this.na);
		dest.writeString(this.nick);
		dest.writeTypedList(partycomments);
		dest.writeInt(this.ptype);
		dest.writeString(this.sign);
		// A string list goes out through writeStringList and comes back as an ArrayList from
		// createStringArrayList, whatever List type was stored.
		dest.writeStringList(this.tags);
		dest.writeString(this.title);
		dest.writeString(this.userId);
		dest.writeString(this.userImg);
	}

	public PartyBean() {
	}

	protected PartyBean(Parcel in) {
		this.acble = in.readInt();
		this.attitude = in.readInt();
		this.attusercount = in.readInt();
		this.category = in.readInt();
		this.city = in.readString();
		this.commentNum = in.readInt();
		this.id = in.readString();
		this.itemcount = in.readInt();
		// Each element is built through NewItem.CREATOR. A list that was null when written comes
		// back as null, not as an empty list.
		this.items = in.createTypedArrayList(NewItem.CREATOR);
		this.job = in.readString();
		this.justsoso = in.readInt();
		this.insentience = in.readInt();
		this.mystyle = in.readInt();
		this.na = in.readInt();
		this.nick = in.readString();
		this.partycomments = in.createTypedArrayList(PartyComment.CREATOR);
		this.ptype = in.readInt();
		this.sign = in.readString();
		this.tags = in.createStringArrayList();
		this.title = in.readString();
		this.userId = in.readString();
		this.userImg = in.readString();
	}

	/**
	 * Lets Android rebuild PartyBean from a Parcel and allocate arrays of it.
	 */
	public static final Parcelable.Creator<PartyBean> CREATOR = new Parcelable.Creator<PartyBean>() {
		@Override
		public PartyBean createFromParcel(Parcel source) {
			return new PartyBean(source);
		}

		@Override
		public PartyBean[] newArray(int size) {
			return new PartyBean[size];
		}
	};
}

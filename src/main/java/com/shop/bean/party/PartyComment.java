/*
 * Comment record on a party, moved through Parcels either alone or as an element of PartyBean's
 * partycomments list. Its fifteen public fields are written by writeToParcel and read back by the
 * protected constructor in one fixed order.
 */
package com.shop.bean.party;

import android.os.Parcel;
import android.os.Parcelable;

public class PartyComment  implements Parcelable {
	public int attitude;
	public String img;
	public int isdel;
	public String partyid;
	public String replyImg;
	public String nick;
	/**
	 * createdate is a long and goes through writeLong and readLong. Changing its type means
	 * changing both sides together.
	 */
	public long createdate;
	public int isgover;
	public int type;
	public String replynick;
	public int replyisgover;
	public String comment;
	public String id;
	public String replyid;
	public String userid;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write's position must match its read in the constructor. The reply fields sit
		// between the author fields and the comment text, so a new field must be inserted at the
		// same place in both methods.
		dest.writeInt(this.attitude);
		dest.writeString(this.img);
		dest.writeInt(this.isdel);
		dest.writeString(this.partyid);
		dest.writeString(this.replyImg);
		dest.writeString(this.nick);
		dest.writeLong(this.createdate);
		dest.writeInt(this.isgover);
		dest.writeInt(this.type);
		dest.writeString(this.replynick);
		dest.writeInt(this.replyisgover);
		dest.writeString(this.comment);
		dest.writeString(this.id);
		dest.writeString(this.replyid);
		dest.writeString(this.userid);
	}

	public PartyComment() {
	}

	/**
	 * Reads from wherever the Parcel's position currently sits. When the Parcel is shared, as
	 * inside PartyBean, every earlier read must have consumed exactly what was written.
	 */
	protected PartyComment(Parcel in) {
		this.attitude = in.readInt();
		this.img = in.readString();
		this.isdel = in.readInt();
		this.partyid = in.readString();
		this.replyImg = in.readString();
		this.nick = in.readString();
		this.createdate = in.readLong();
		this.isgover = in.readInt();
		this.type = in.readInt();
		this.replynick = in.readString();
		this.replyisgover = in.readInt();
		this.comment = in.readString();
		this.id = in.readString();
		this.replyid = in.readString();
		this.userid = in.readString();
	}

	public static final Parcelable.Creator<PartyComment> CREATOR = new Parcelable.Creator<PartyComment>() {
		@Override
		public PartyComment createFromParcel(Parcel source) {
			return new PartyComment(source);
		}

		@Override
		public PartyComment[] newArray(int size) {
			return new PartyComment[size];
		}
	};
}

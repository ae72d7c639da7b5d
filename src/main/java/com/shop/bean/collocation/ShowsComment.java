/*
 * Holds one comment on a shared post, together with a list of short item summaries, and makes both
 * parcelable. The outer writeToParcel and Parcel constructor keep the same field order. isgover is
 * declared near the top but is written and read last, after the item list. ItemshortdtosEntity is
 * a nested parcelable that this class and CollocationItemBean both rebuild through its CREATOR.
 */
package com.shop.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShowsComment implements Parcelable {

    public String clothesShareid;

    public int isgover;

    public String comment;
    public String createdate;
    public long ct;
    public String id;
    public int isdel;
    public String nick;
    public String replyid;
    public String replyimg;
    public String replynick;
    public int type;
    public String userid;
    public String userimg;

    public List<ItemshortdtosEntity> itemshortdtos;

    public ShowsComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clothesShareid);
        dest.writeString(this.comment);
        dest.writeString(this.createdate);
        dest.writeLong(this.ct);
        dest.writeString(this.id);
        dest.writeInt(this.isdel);
        dest.writeString(this.nick);
        dest.writeString(this.replyid);
        dest.writeString(this.replyimg);
        dest.writeString(this.replynick);
        dest.writeInt(this.type);
        dest.writeString(this.userid);
        dest.writeString(this.userimg);
        dest.writeTypedList(itemshortdtos);
        // Written last, after the typed list, so the constructor must also read it last. Moving it
        // on only one side shifts the value it is read from.
        dest.writeInt(this.isgover);
    }

    /**
     * Rebuilds the comment by reading in the writer's order. If the order does not match, later
     * fields may be loaded with wrong values instead of the read failing.
     */
    protected ShowsComment(Parcel in) {
        this.clothesShareid = in.readString();
        this.comment = in.readString();
        this.createdate = in.readString();
        this.ct = in.readLong();
        this.id = in.readString();
        this.isdel = in.readInt();
        this.nick = in.readString();
        this.replyid = in.readString();
        this.replyimg = in.readString();
        this.replynick = in.readString();
        this.type = in.readInt();
        this.userid = in.readString();
        this.userimg = in.readString();
        this.itemshortdtos = in.createTypedArrayList(ItemshortdtosEntity.CREATOR);
        this.isgover = in.readInt();
    }

    /**
     * createTypedArrayList in CollocationItemBean uses this creator to rebuild each comment in its
     * list.
     */
    public static final Creator<ShowsComment> CREATOR = new Creator<ShowsComment>() {
        public ShowsComment createFromParcel(Parcel source) {
            return new ShowsComment(source);
        }

        public ShowsComment[] newArray(int size) {
            return new ShowsComment[size];
        }
    };

    /**
     * Short summary of one item: an int sold flag, then id, image, price and title strings. In the
     * parcel, hassold comes first and the four strings follow.
     */
    public static class ItemshortdtosEntity implements Parcelable {
        public int hassold;
        public String id;
        public String img;
        public String price;
        public String title;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.hassold);
            dest.writeString(this.id);
            dest.writeString(this.img);
            dest.writeString(this.price);
            dest.writeString(this.title);
        }

        public ItemshortdtosEntity() {
        }

        /**
         * Reads hassold before the strings, matching the order used in writeToParcel.
         */
        protected ItemshortdtosEntity(Parcel in) {
            this.hassold = in.readInt();
            this.id = in.readString();
            this.img = in.readString();
            this.price = in.readString();
            this.title = in.readString();
        }

        public static final Creator<ItemshortdtosEntity> CREATOR = new Creator<ItemshortdtosEntity>() {
            public ItemshortdtosEntity createFromParcel(Parcel source) {
                return new ItemshortdtosEntity(source);
            }

            public ItemshortdtosEntity[] newArray(int size) {
                return new ItemshortdtosEntity[size];
            }
        };
    }
}

/*
 * Holds one item of a shared post, with public fields that are either set directly or rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order, because a Parcel carries no field names and values are matched only by position.
 * The CREATOR hands each incoming parcel to that constructor. The two nested lists are parcelled
 * through ShowsComment's own code, so changing that code also changes this class's parcel layout.
 */
package com.shop.bean.collocation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 每个分享中每个item的bean
 */
public class CollocationItemBean implements Parcelable {

    public String id;
    public String itemid;
    public String img;
    public long ct;
    public String userid;
    public String nick;
    public String title;
    public String question;
    public String itemprice;
    public String itemdesc;
    public String userImg;
    public int commentNum;
    public int islike;
    public int attitude;
    public int mystyle;

    public List<ShowsComment.ItemshortdtosEntity> itemshortdtos;

    public List<ShowsComment> cscommentDtoList;
    public String htmlurl;

    public CollocationItemBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.itemid);
        dest.writeString(this.img);
        dest.writeLong(this.ct);
        dest.writeString(this.userid);
        dest.writeString(this.nick);
        dest.writeString(this.title);
        dest.writeString(this.question);
        dest.writeString(this.itemprice);
        dest.writeString(this.itemdesc);
        dest.writeString(this.userImg);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.islike);
        dest.writeInt(this.attitude);
        dest.writeInt(this.mystyle);
        // Must stay in the same position as the matching createTypedArrayList call in the Parcel
        // constructor. A null list is written as a marker and read back as null.
        dest.writeTypedList(itemshortdtos);
        dest.writeTypedList(this.cscommentDtoList);
        dest.writeString(this.htmlurl);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be inserted at the
     * same position in both methods, or every later read picks up the wrong value.
     */
    protected CollocationItemBean(Parcel in) {
        this.id = in.readString();
        this.itemid = in.readString();
        this.img = in.readString();
        this.ct = in.readLong();
        this.userid = in.readString();
        this.nick = in.readString();
        this.title = in.readString();
        this.question = in.readString();
        this.itemprice = in.readString();
        this.itemdesc = in.readString();
        this.userImg = in.readString();
        this.commentNum = in.readInt();
        this.islike = in.readInt();
        this.attitude = in.readInt();
        this.mystyle = in.readInt();
        this.itemshortdtos = in.createTypedArrayList(ShowsComment.ItemshortdtosEntity.CREATOR);
        this.cscommentDtoList = in.createTypedArrayList(ShowsComment.CREATOR);
        this.htmlurl = in.readString();
    }

    public static final Creator<CollocationItemBean> CREATOR = new Creator<CollocationItemBean>() {
        public CollocationItemBean createFromParcel(Parcel source) {
            return new CollocationItemBean(source);
        }

        public CollocationItemBean[] newArray(int size) {
            return new CollocationItemBean[size];
        }
    };
}

/*
 * The outer reply has public fields, while its data is Parcelable so it can travel in an intent.
 * writeToParcel and createFromParcel must handle wapUrl and sellermark in the same order, and a
 * new field has to be added to both at the same place.
 */
package com.shop.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/** Answer of order/logistics: the tracking page of an order and the seller's remarks. */
public class ShipQueryResponse {
	public int code;
	public String msg;
	public DataEntity data;

	public static class DataEntity implements Parcelable {
		private String wapUrl;
		private String sellermark;

		public String getWapUrl() {
			return wapUrl;
		}

		public String getSellermark() {
			return sellermark;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This order is the contract that createFromParcel reads back; swapping these two
			// lines would swap the two values.
			dest.writeString(wapUrl);
			dest.writeString(sellermark);
		}

		public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
			@Override
			public DataEntity createFromParcel(Parcel in) {
				DataEntity entity = new DataEntity();
				entity.wapUrl = in.readString();
				entity.sellermark = in.readString();
				return entity;
			}

			@Override
			public DataEntity[] newArray(int size) {
				return new DataEntity[size];
			}
		};
	}
}

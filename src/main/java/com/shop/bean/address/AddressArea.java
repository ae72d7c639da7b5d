/*
 * Holds a province, city, district and zip code that are fixed at construction.
 */
package com.shop.bean.address;

public class AddressArea {

    private String mProvice;

    private String mCity;

    private String mDistrict;

    private String mZipCode;

    public AddressArea(String provice, String city, String district, String zipCode) {
        mProvice = provice;
        mCity = city;
        mDistrict = district;
        mZipCode = zipCode;
    }

    public String getProvince(){
        return mProvice;
    }

    public String getCity(){
        return mCity;
    }

    public String getDistrict(){
        return mDistrict;
    }

    public String getZipCode(){
        return mZipCode;
    }

    public String toText(){
        // Joins the three parts with no separators, so "A", "B" and "C" give "ABC". A null part
        // appears as the text "null".
        return mProvice + mCity + mDistrict;
    }
}

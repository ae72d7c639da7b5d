/*
 * An immutable pair of a district name and its zip code, set once in the constructor and only read
 * afterwards.
 */
package com.shop.bean.address;

/** A district of the area data file and its zip code. */
public class DistrictModel {

    private String name;

    private String zipcode;

    public DistrictModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }
}

/*
 * Holds a province name fixed at construction and a city list that starts empty. The list is
 * returned as the live object, so cities are added through getCityList.
 */
package com.shop.bean.address;

import java.util.ArrayList;
import java.util.List;

/** A province of the area data file, with its cities. */
public class ProvinceModel {

    private String name;

    private List<CityModel> cityList = new ArrayList<CityModel>();

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}

/*
 * A read-only holder except for its district list. That list starts empty and is handed out by
 * reference, so districts are added straight into it.
 */
package com.shop.bean.address;

import java.util.ArrayList;
import java.util.List;

/** A city of the area data file, with its districts. */
public class CityModel {

    private String name;

    /**
     * Never null; getDistrictList returns this same list, not a copy.
     */
    private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}

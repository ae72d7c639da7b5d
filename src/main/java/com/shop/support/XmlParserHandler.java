/*
 * Builds a province → city → district tree from SAX start-element events only; nesting is taken
 * from document order, not from closing tags. Each province becomes a new list entry, each city
 * joins the most recent province, and each district joins the most recent city. getDataList
 * returns the live list, so it is complete only after parsing ends.
 */
package com.shop.support;

import com.shop.bean.address.CityModel;
import com.shop.bean.address.DistrictModel;
import com.shop.bean.address.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/** Reads the area file: &lt;province name&gt; &lt;city name&gt; &lt;district name zipcode/&gt;. */
public class XmlParserHandler extends DefaultHandler {

	private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private ProvinceModel province;
	private CityModel city;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = attributes.getValue("name");
		// Elements with other names are ignored. A missing "name" attribute gives a model with a
		// null name.
		if (qName.equals("province")) {
			province = new ProvinceModel(name);
			provinceList.add(province);
		} else if (qName.equals("city")) {
			city = new CityModel(name);
			// Needs a province element before any city, and a city before any district, or the
			// current parent is still null.
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			city.getDistrictList().add(new DistrictModel(name, attributes.getValue("zipcode")));
		}
	}
}

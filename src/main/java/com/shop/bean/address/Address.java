/*
 * Models one user address as it is sent to and received from the server. The create overloads
 * either build a new address stamped with the current time or overwrite the contact and area
 * fields of an existing one. putId and putContents copy it into request parameters. The integer
 * flags are read through isDefault, isEnable and the delivery/pickup checks, and compareTo orders
 * addresses by creation time.
 */
package com.shop.bean.address;

import com.loopj.android.http.RequestParams;

public class Address implements Comparable<Address> {

	/**
	 * 创建地址对象
	 * 
	 * @param name
	 *            姓名
	 * @param phoneNum
	 *            手机号
	 * @param postcode
	 *            邮政编码
	 * @param detail
	 *            详细地址
	 * @param addressArea
	 *            地址地区
	 */
	public static Address create(String name, String phoneNum, String postcode, String detail,
			AddressArea addressArea) {
		// In the shown code, ct is set only here; it is the key that compareTo uses for sorting.
		Address address = new Address();
		address.ct = System.currentTimeMillis();
		address.name = name;
		address.mobile = phoneNum;
		address.code = postcode;
		address.detail = detail;
		address.provience = addressArea.getProvince();
		address.city = addressArea.getCity();
		address.district = addressArea.getDistrict();
		return address;
	}

	/**
	 * Changes and returns the same instance that was passed in, not a copy. Its id, userId, ct,
	 * def, en, type and street are left unchanged, so an edited address keeps its sort position.
	 */
	public static Address create(Address address, String name, String phoneNum, String postcode, String detail,
			AddressArea addressArea) {
		address.name = name;
		address.mobile = phoneNum;
		address.code = postcode;
		address.detail = detail;
		address.provience = addressArea.getProvince();
		address.city = addressArea.getCity();
		address.district = addressArea.getDistrict();
		return address;
	}

	/**
	 * Callers must go through create. Gson, which AddressManager uses, still builds instances
	 * reflectively.
	 */
	private Address() {

	}

	private String id;

	private String userId;

	private String name;

	private String mobile;

	// creation time in milliseconds
	private long ct;

	// 1 = default address
	private int def;
	
	// 0 = enabled
	private int en;
	
	private String provience;

	private String city;

	private String district;

	private String street;

	private String detail;

	private String code;

	/**
	 * 0 marks a delivery address and 1 a pickup address; any other value passes neither check.
	 */
	private int type;

	public boolean isDefault() {
		return def == 1;
	}
	
	public boolean isEnable(){
		return en == 0;
	}
	
	public boolean isDeliveryAddress(){
		return type == 0;
	}
	
	public boolean isPickupAddress(){
		return type == 1;
	}
	
	/***************               Field Method               *******************/
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setDefault(boolean isDefault) {
		// true is stored as 1 and false as 0, the encoding that isDefault reads back.
		def = isDefault ? 1 : 0;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return mobile;
	}

	public String getPostcode() {
		return code;
	}

	public AddressArea getAddressArea(){
		// Builds a new AddressArea on each call and passes the postcode in as its zip code.
		return new AddressArea(provience, city, district, code);
	}

	public String getAddressDetail() {
		return detail;
	}

    public void putId(RequestParams params){
        // Only the id is sent, under the key "adId"; putContents leaves it out, so edits need both
        // calls.
        params.put("adId", id);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvience() {
        return provience;
    }

    public void setProvience(String provience) {
        this.provience = provience;
    }

	public void putContents(RequestParams params){
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("provience", provience);
		params.put("city", city);
		// Sends street as an empty string whatever the street field holds; userId and the flags
		// are not sent at all.
		params.put("street", "");
		params.put("district", district);
		params.put("detail", detail);
	}

    @Override
    public int compareTo(Address address) {
        // Orders addresses by ascending creation time, with equal times comparing as 0. For
        // example, an address with ct 1000 sorts before one with ct 2000.
        return Long.compare(ct, address.ct);
    }

}

/*
 * Wraps an int code and one UpdateSaleBean as data and implements Serializable. The code defaults
 * to 0 and data to null until set, and toString prints both, with data printed through
 * UpdateSaleBean's own toString.
 */
package com.shop.bean.sale.update;

import java.io.Serializable;

public class SaleBaseBean implements Serializable{
	
	private int code;
	
	private UpdateSaleBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public UpdateSaleBean getData() {
		return data;
	}

	public void setData(UpdateSaleBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SaleBaseBean [code=" + code + ", data=" + data + "]";
	}
	
}

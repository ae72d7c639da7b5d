/*
 * Response holder pairing an int code with one item detail and one shop detail.
 */
package com.shop.bean.home;

import com.shop.bean.shop.ShopDetailBean;

public class ItemDetailRespone {


    public int code;
    public DataEntity data;

    public class DataEntity {
        public ItemDetailBean itemDto;
        public ShopDetailBean shopDto;
    }
}

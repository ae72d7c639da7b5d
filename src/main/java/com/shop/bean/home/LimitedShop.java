/*
 * Response holder for the home limited-time sale: an int code, an end time as a long, and two
 * ItemBean lists.
 */
package com.shop.bean.home;

import com.shop.bean.ItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 限时购
 */
public class LimitedShop implements Serializable {

    public int code;
    public DataEntity data;

    public class DataEntity implements Serializable{
        public long endDate;
        public List<ItemBean> itemDtoList;//当前限时购商品
        public List<ItemBean> nextXSGList;//即将限时购商品
    }

}

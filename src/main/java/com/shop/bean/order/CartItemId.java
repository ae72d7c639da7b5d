/*
 * Pairs a cart item id with a quantity, both set only through the constructor and carrying Gson's
 * @Expose.
 */
package com.shop.bean.order;

import com.google.gson.annotations.Expose;

/**
 * 购物车ID（id（String）,数量（int））
 */
public class CartItemId {
    @Expose
    private String caritemid;

    @Expose
    private int qua;

    public CartItemId(String caritemid,int qua) {
        this.caritemid = caritemid;
        this.qua = qua;
    }
}

/*
 * Groups cart items by shop and derives the shop's selected and enabled state from its items.
 */
package com.shop.bean.order;

import java.util.List;

public class Shop {
    private String shopname;
    private List<ShopItem> shopitems;
    private String shopid;

    /**
     * No other constructor exists, so instances come only from code inside this class or from
     * reflection.
     */
    private Shop(){};

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public List<ShopItem> getShopitems() {
        return shopitems;
    }

    public void setShopitems(List<ShopItem> shopitems) {
        this.shopitems = shopitems;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    /**
     * Returns true if at least one item is selected. An empty list gives false, and a null list
     * throws.
     */
    public boolean isSelected() {
        for (ShopItem item:shopitems){
            if (item.isSelected()){
                return true;
            }
        }
        return false;
    }

    /**
     * Disabled items ignore this call, so selecting a shop leaves them unselected.
     */
    public void setSelected(boolean selected) {
        for (ShopItem item:shopitems){
            item.setSelected(selected);
        }
    }

    public boolean isEnable() {
        for (ShopItem item:shopitems){
            if (item.isEnable()){
                return true;
            }
        }
        return false;
    }
}

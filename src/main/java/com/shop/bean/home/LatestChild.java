/*
 * One parsed home item. Only like and isCollection have setters, so these two are the only fields
 * changed after parsing; the rest stay as the server sent them.
 */
package com.shop.bean.home;

/** One item of the latest list on the home page. */
public class LatestChild {

    private int id;
    private String brand;
    private String size;
    private String ide;
    private String img;
    /**
     * A double, so any price text shown comes from formatting this value.
     */
    private double price;
    private int like;
    /**
     * An int flag rather than a boolean, kept as the server sends it.
     */
    private int isCollection;

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getSize() {
        return size;
    }

    public String getIde() {
        return ide;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}

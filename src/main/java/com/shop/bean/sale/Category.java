/*
 * The fields are public; id and title also have getters, while pic and picShowType are read
 * directly.
 */
package com.shop.bean.sale;

/** A goods category; picShowType 10000 marks the entry that opens selling. */
public class Category {

    public String id;
    public String title;
    public String pic;
    public int picShowType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds only the url string of a push message, filled by parsing and read through getUrlStr.
 */
package com.shop.bean;

/** A push message's payload: the page it links to. */
public class push {

    private String urlStr;

    public String getUrlStr() {
        return urlStr;
    }
}

/*
 * The reply of the tab request: a code and a list of entries in the order the server sends them.
 * Each entry has a title, an int type that picks the kind of page, and a url.
 */
package com.shop.bean.home;

import java.util.List;

/** The home page's tabs: each entry names its title, its page type and, for a web page, its url. */
public class TabResponse {

    private int code;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String title;
        private int type;
        private String url;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}

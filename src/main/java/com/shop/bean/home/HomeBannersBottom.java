/*
 * A parsed reply with a result code and a list of entries. Each entry has an int type, a url and a
 * picture, and all of them have getters only.
 */
package com.shop.bean.home;

import java.util.List;

/** The activity pictures under the old home page's banners; each opens its activity's items. */
public class HomeBannersBottom {

    private int code;
    private List<Bottom> data;

    public int getCode() {
        return code;
    }

    public List<Bottom> getData() {
        return data;
    }

    /**
     * Every field of an entry is read-only; the entry is only read once parsed.
     */
    public static class Bottom {
        private int type;
        private String url;
        private String img;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}

/*
 * Response holder pairing an int code with a list of banner entries, each an id, pic, url and two
 * type ints.
 */
package com.shop.bean.home;

import java.util.List;

public class HomeBanners {

    public int code;
    public List<Banners> data;

    public class Banners{

        public String id;
        public String pic;
        public String url;
        public int type;
        public int bannerType;
    }
}

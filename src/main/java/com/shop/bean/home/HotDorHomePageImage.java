/*
 * Holds a response code and a list of HotDor records as public fields.
 */
package com.shop.bean.home;

import java.util.List;

public class HotDorHomePageImage {
    public int code;
    public List<HotDor> data;

    /**
     * Static nested class, so it can be created without a HotDorHomePageImage instance.
     */
    public static class HotDor{
        public String brand;
        public String hasSold;
        public String id;
        public String ide;
        public String img;
        public int isCollection;
        public int like;
        public int newOld;
        public double price;
        public String size;
        public String type;
        public String wishId;
    }
}

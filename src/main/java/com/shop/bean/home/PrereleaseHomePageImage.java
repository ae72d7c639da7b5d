/*
 * Holds a response code and a list of Data records as public fields.
 */
package com.shop.bean.home;

import java.util.List;

public class PrereleaseHomePageImage {
    public int code;
    public List<Data> data;

    /**
     * Has the same fields as HotDorHomePageImage.HotDor minus wishId, but it is non-static, so it
     * needs an enclosing instance.
     */
    public class Data{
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
    }
}

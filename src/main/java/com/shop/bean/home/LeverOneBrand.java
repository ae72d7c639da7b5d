/*
 * Serializable so the whole list can be put in an intent and read back on the next screen. Both
 * classes must stay Serializable, because writing the outer object also writes every Brand in the
 * list.
 */
package com.shop.bean.home;

import java.io.Serializable;
import java.util.List;

/** The first-level categories shown on the old category page, handed on to the brand list. */
public class LeverOneBrand implements Serializable {

    private List<Brand> data;

    public List<Brand> getData() {
        return data;
    }

    /**
     * Must stay Serializable; a field here that cannot be serialized would make writing the outer
     * object throw NotSerializableException.
     */
    public static class Brand implements Serializable {
        private String id;
        private String title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}

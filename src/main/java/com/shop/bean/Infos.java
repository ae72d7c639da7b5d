/*
 * A pure holder: DuitangInfo's fields are private and have getters but no setters, so they can
 * only be filled from inside the class or by reflection, as a JSON mapper does.
 */
package com.shop.bean;

/** A feed of picture posts; each post shows its picture at its own height with a message. */
public class Infos {

    public static class DuitangInfo {
        private int height;
        private String msg;
        private String isrc;

        public int getHeight() {
            return height;
        }

        public String getMsg() {
            return msg;
        }

        public String getIsrc() {
            return isrc;
        }
    }
}

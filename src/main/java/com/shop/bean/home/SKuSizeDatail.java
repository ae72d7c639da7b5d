/*
 * Holds a response code and a list of size entries, each pairing a sizeToken string with a state
 * string. All values are read and written through getters and setters.
 */
package com.shop.bean.home;

import java.util.List;

public class SKuSizeDatail {
    private int code;
    private List<SKuSizeColor> data;

    /**
     * This is a non-static inner class, so each entry is tied to an enclosing SKuSizeDatail
     * instance.
     */
    public class SKuSizeColor {

        private String sizeToken;
        private String state;

        public String getSizeToken() {
            return sizeToken;
        }

        public void setSizeToken(String sizeToken) {
            this.sizeToken = sizeToken;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SKuSizeColor> getData() {
        return data;
    }

    public void setData(List<SKuSizeColor> data) {
        this.data = data;
    }
}

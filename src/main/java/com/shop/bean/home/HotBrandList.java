/*
 * Holds a response code and a list of brand groups, each with a banner image string and a list of
 * brands that carry a name, picture and id. Each level keeps its fields private behind getters and
 * setters and implements Serializable, so the whole tree can go through Java serialization.
 */
package com.shop.bean.home;

import java.io.Serializable;
import java.util.List;

public class HotBrandList implements Serializable {

    private int code;
    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * This is an inner class, so its serialized form includes the enclosing HotBrandList. That
     * works only because the outer class is Serializable too.
     */
    public class DataEntity implements Serializable {

        private String brandBannerImg;
        private List<BrandListEntity> brandList;

        public void setBrandBannerImg(String brandBannerImg) {
            this.brandBannerImg = brandBannerImg;
        }

        public void setBrandList(List<BrandListEntity> brandList) {
            this.brandList = brandList;
        }

        public String getBrandBannerImg() {
            return brandBannerImg;
        }

        public List<BrandListEntity> getBrandList() {
            return brandList;
        }

        /**
         * This class is also inner, so serializing a brand pulls in its DataEntity and, through
         * that, the HotBrandList.
         */
        public class BrandListEntity implements Serializable {

            private String brandName;
            private String brandPic;
            private String id;

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setBrandPic(String brandPic) {
                this.brandPic = brandPic;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandPic() {
                return brandPic;
            }

            public String getId() {
                return id;
            }
        }
    }
}

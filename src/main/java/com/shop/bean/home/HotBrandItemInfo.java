/*
 * Holds a parsed response of an integer code and a list of HotBrandItem entries. HotBrandItem
 * carries the same fields as BannerList.BannerL, all int or String, plus isCollection and xp. Each
 * private field is reached through a plain getter and setter with no checks. The two record
 * classes are distinct types, so a list of one cannot be assigned to a variable of the other even
 * though their shared fields line up.
 */
package com.shop.bean.home;

import java.util.List;

public class HotBrandItemInfo {

    private int code;
    /**
     * Null until setData runs. getData returns this same list rather than a copy.
     */
    private List<HotBrandItem> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotBrandItem> getData() {
        return data;
    }

    public void setData(List<HotBrandItem> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance has to be created through a HotBrandItemInfo, as in
     * info.new HotBrandItem().
     */
    public class HotBrandItem {

        private int binu;
        private int discount;
        private int dt;
        private int flex;
        /**
         * fp, mp, sp and xp are int, so they hold whole numbers only, while the same-named fields
         * in HomeDatail.ItemDatail are double.
         */
        private int fp;
        private String ibt;

        private String img;

        /**
         * Unlike every other field here, isCollection is public and has no getter or setter, so it
         * is read and written directly as item.isCollection.
         */
        public int isCollection;
        private String itemId;

        private int like;
        private int mp;
        private int os;
        private int osDay;
        private int osDeal;

        private String sizeToken;

        private int sp;
        private int xinjiu;
        /**
         * xp and its accessor pair are the one addition beyond the BannerL layout apart from
         * isCollection.
         */
        private int xp;

        public int getBinu() {
            return binu;
        }

        public void setBinu(int binu) {
            this.binu = binu;
        }


        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getDt() {
            return dt;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public int getFlex() {
            return flex;
        }

        public void setFlex(int flex) {
            this.flex = flex;
        }

        public int getFp() {
            return fp;
        }

        public void setFp(int fp) {
            this.fp = fp;
        }

        public String getIbt() {
            return ibt;
        }

        public void setIbt(String ibt) {
            this.ibt = ibt;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getMp() {
            return mp;
        }

        public void setMp(int mp) {
            this.mp = mp;
        }

        public int getOs() {
            return os;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public int getOsDay() {
            return osDay;
        }

        public void setOsDay(int osDay) {
            this.osDay = osDay;
        }

        public int getOsDeal() {
            return osDeal;
        }

        public void setOsDeal(int osDeal) {
            this.osDeal = osDeal;
        }

        public String getSizeToken() {
            return sizeToken;
        }

        public void setSizeToken(String sizeToken) {
            this.sizeToken = sizeToken;
        }

        public int getSp() {
            return sp;
        }

        public void setSp(int sp) {
            this.sp = sp;
        }

        public int getXinjiu() {
            return xinjiu;
        }

        public void setXinjiu(int xinjiu) {
            this.xinjiu = xinjiu;
        }

        public int getXp() {
            return xp;
        }

        public void setXp(int xp) {
            this.xp = xp;
        }
    }
}

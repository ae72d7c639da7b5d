/*
 * Holds an int code and a list of item entries, each a set of private fields reached through
 * getters and setters. Entries implement raw Comparable and order themselves by name alone, so a
 * List<Type> can be passed to Collections.sort to get name order. The comparison is case-sensitive
 * because it uses the char values compared by String.compareTo, and no other field affects it.
 */
package com.shop.bean.home;

import java.util.List;

public class TypeShowItem {
    private int code;
    private List<Type> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Type> getData() {
        return data;
    }

    public void setData(List<Type> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance keeps a reference to its TypeShowItem.
     * Because Comparable is raw, compareTo receives an Object and has to check the type itself.
     */
    public class Type implements Comparable {

        private String id;
        private String name;
        private String pic;
        private int binu;
        private int discount;
        private int dt;
        private int ac;
        private int flex;
        /**
         * fp, mp, sp and xp are ints here, while ItemDetailBean holds fp, mp and sp as floats and
         * xp as a double. Values copied between the two need converting.
         */
        private int fp;
        private String ibt;
        private String img;
        private String itemId;
        private int like;
        private int mp;
        private int os;
        private int osDay;
        private int osDeal;
        private String sizeToken;
        private int sp;
        private int xinjiu;
        private int xp;
        private int en;
        private String ide;
        /**
         * Unlike its neighbours it is public, so it can be read or set directly as well as through
         * getIsCollection and setIsCollection.
         */
        public int isCollection;
        private int days7Reback;
        private int oldNew;
        private int quanxinOrErshou;

        public int getQuanxinOrErshou() {
            return quanxinOrErshou;
        }

        public void setQuanxinOrErshou(int quanxinOrErshou) {
            this.quanxinOrErshou = quanxinOrErshou;
        }

        public int getOldNew() {
            return oldNew;
        }

        public void setOldNew(int oldNew) {
            this.oldNew = oldNew;
        }

        public int getDays7Reback() {
            return days7Reback;
        }

        public void setDays7Reback(int days7Reback) {
            this.days7Reback = days7Reback;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public String getIde() {
            return ide;
        }

        public void setIde(String ide) {
            this.ide = ide;
        }

        public int getAc() {
            return ac;
        }

        public void setAc(int ac) {
            this.ac = ac;
        }

        public int getEn() {
            return en;
        }

        public void setEn(int en) {
            this.en = en;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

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

        //	重写比较器
        @Override
        public int compareTo(Object another) {
            // Null and non-Type arguments both fail this test and fall through to the -1 branch.
            if (another != null && another instanceof Type) {
                Type aty = (Type) another;
                // Delegates to String.compareTo, so both names must be non-null or a
                // NullPointerException is thrown. For example, "Banana" against "apple" gives 'B'
                // (66) minus 'a' (97), which is -31, so "Banana" sorts first despite alphabetical
                // order.
                return this.name.compareTo(aty.getName());
            } else {
                // Returns -1 whatever the argument, so this entry reports itself as the smaller
                // one against null or any other type.
                return -1;
            }
        }
    }
}

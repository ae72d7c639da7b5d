/*
 * Holds the wish-list reply as a two-level structure: the top object has a status code, a count
 * string and a list of Wish groups. Each Wish names a shop and carries a list of WishDto items for
 * that shop. Items are reached through getData() and then each group's getListDto(), so a caller
 * that wants every item walks both lists. All three classes only store and return values; nothing
 * is computed or checked.
 */
package com.shop.bean.user;

import java.util.List;

/**
 * 获取心愿单
 */
public class WishInfo {
  private int code;
  /**
   * Stored as a String, and nothing here ties it to the size of data. A caller that needs a number
   * must parse it and handle null.
   */
  private String count;
  private List<Wish> data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public List<Wish> getData() {
    return data;
  }

  public void setData(List<Wish> data) {
    this.data = data;
  }

  /**
   * A non-static inner class: each Wish keeps a reference to its WishInfo, and each WishDto in
   * turn keeps one to its Wish. An item can therefore only be built from inside that chain.
   */
  public class Wish {
    private String shopname;
    /**
     * Null until set, so a group with no items and a group with a missing list are separate cases.
     */
    private List<WishDto> listDto;

    public List<WishDto> getListDto() {
      return listDto;
    }

    public void setListDto(List<WishDto> listDto) {
      this.listDto = listDto;
    }

    public String getShopname() {
      return shopname;
    }

    public void setShopname(String shopname) {
      this.shopname = shopname;
    }

    public class WishDto {
      private String img;
      private String kid;
      private int like;
      /**
       * pri is the only floating-point field of an item; stock, state, like, tsty and xinjiu are
       * ints.
       */
      private double pri;
      private String sid;
      private String size;
      private String sna;
      private int state;
      private int stock;
      private String tbn;
      private String tid;
      private String tn;
      private int tsty;
      private String uid;
      /**
       * wishItemId, tid, sid, kid and uid are all strings, so comparing them needs equals rather
       * than ==.
       */
      private String wishItemId;
      private int xinjiu;

      public String getImg() {
        return img;
      }

      public void setImg(String img) {
        this.img = img;
      }

      public String getKid() {
        return kid;
      }

      public void setKid(String kid) {
        this.kid = kid;
      }

      public int getLike() {
        return like;
      }

      public void setLike(int like) {
        this.like = like;
      }

      public double getPri() {
        return pri;
      }

      public void setPri(double pri) {
        this.pri = pri;
      }

      public String getSid() {
        return sid;
      }

      public void setSid(String sid) {
        this.sid = sid;
      }

      public String getSize() {
        return size;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public String getSna() {
        return sna;
      }

      public void setSna(String sna) {
        this.sna = sna;
      }

      public int getState() {
        return state;
      }

      public void setState(int state) {
        this.state = state;
      }

      public int getStock() {
        return stock;
      }

      public void setStock(int stock) {
        this.stock = stock;
      }

      public String getTbn() {
        return tbn;
      }

      public void setTbn(String tbn) {
        this.tbn = tbn;
      }

      public String getTid() {
        return tid;
      }

      public void setTid(String tid) {
        this.tid = tid;
      }

      public String getTn() {
        return tn;
      }

      public void setTn(String tn) {
        this.tn = tn;
      }

      public int getTsty() {
        return tsty;
      }

      public void setTsty(int tsty) {
        this.tsty = tsty;
      }

      public String getUid() {
        return uid;
      }

      public void setUid(String uid) {
        this.uid = uid;
      }

      public String getWishItemId() {
        return wishItemId;
      }

      public void setWishItemId(String wishItemId) {
        this.wishItemId = wishItemId;
      }

      public int getXinjiu() {
        return xinjiu;
      }

      public void setXinjiu(int xinjiu) {
        this.xinjiu = xinjiu;
      }
    }
  }
}

/*
 * Holds the reply for the goods a seller is listing: a status code, a message and a list of
 * SellingGoods entries. Each entry is a flat set of item fields with plain getters and setters. No
 * method computes or checks anything, so values are read back exactly as they were set.
 * SellingGoods is an inner, non-static class, so every entry is tied to an enclosing
 * MySellingGoods instance.
 */
package com.shop.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 我在卖的商品列表
 */
public class MySellingGoods implements Serializable {
  /**
   * List of goods in this reply. It stays null until set, so callers must check it before
   * iterating.
   */
  private List<SellingGoods> data;
  /**
   * Status code of the reply. It defaults to 0 when never set, and callers cannot tell that apart
   * from an explicit 0.
   */
  private int code;
  /**
   * Text message that comes with the code; null until set.
   */
  private String msg;


  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public List<SellingGoods> getData() {
    return data;
  }

  public void setData(List<SellingGoods> data) {
    this.data = data;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * Because the class is non-static, an entry cannot be created without an outer MySellingGoods.
   * Serializing an entry also serializes that enclosing object with its whole list, which works
   * only because the outer class is Serializable too.
   */
  public class SellingGoods implements Serializable{
    private int binu;
    private int commentNum;
    private int days7Reback;
    private int discount;
    private int dt;
    private int flex;
    private int fp;
    /**
     * Kept as an int rather than a boolean, like isXianshigou, so callers compare numbers instead
     * of testing a truth value.
     */
    private int isCollection;
    private int isXianshigou;
    /**
     * img, itemId, ibt and it are the only text fields of the entry, apart from sizeToken further
     * down; every other field is numeric.
     */
    private String img;
    private String itemId;
    private String ibt;
    private String it;
    private int itemStock;
    private int like;
    private int mp;
    private int oldNew;
    private int os;
    private int osDay;
    private int osDeal;
    private int picShowType;
    private int quanxinOrErshou;
    /**
     * sp is the only floating-point field of the entry. Every other numeric field is an int, so
     * only sp can hold a fractional value.
     */
    private double sp;
    private String sizeToken;
    private int xinjiu;
    private int xp;

    public String getIt() {
      return it;
    }

    public void setIt(String it) {
      this.it = it;
    }

    public String getIbt() {
      return ibt;
    }

    public void setIbt(String ibt) {
      this.ibt = ibt;
    }

    public String getSizeToken() {
      return sizeToken;
    }

    public void setSizeToken(String sizeToken) {
      this.sizeToken = sizeToken;
    }

    public int getBinu() {
      return binu;
    }

    public void setBinu(int binu) {
      this.binu = binu;
    }

    public int getCommentNum() {
      return commentNum;
    }

    public void setCommentNum(int commentNum) {
      this.commentNum = commentNum;
    }

    public int getDays7Reback() {
      return days7Reback;
    }

    public void setDays7Reback(int days7Reback) {
      this.days7Reback = days7Reback;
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

    public int getIsCollection() {
      return isCollection;
    }

    public void setIsCollection(int isCollection) {
      this.isCollection = isCollection;
    }

    public int getIsXianshigou() {
      return isXianshigou;
    }

    public void setIsXianshigou(int isXianshigou) {
      this.isXianshigou = isXianshigou;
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

    public int getItemStock() {
      return itemStock;
    }

    public void setItemStock(int itemStock) {
      this.itemStock = itemStock;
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

    public int getOldNew() {
      return oldNew;
    }

    public void setOldNew(int oldNew) {
      this.oldNew = oldNew;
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

    public int getPicShowType() {
      return picShowType;
    }

    public void setPicShowType(int picShowType) {
      this.picShowType = picShowType;
    }

    public int getQuanxinOrErshou() {
      return quanxinOrErshou;
    }

    public void setQuanxinOrErshou(int quanxinOrErshou) {
      this.quanxinOrErshou = quanxinOrErshou;
    }

    public double getSp() {
      return sp;
    }

    public void setSp(double sp) {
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

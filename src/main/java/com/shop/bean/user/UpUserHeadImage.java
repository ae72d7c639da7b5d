/*
 * Holds the reply to a head-image upload: a status code and one HeadImageInfo with three integer
 * fields and the picture string, all exposed only through getters and setters.
 */
package com.shop.bean.user;

/**
 *
 *  上传头像结果
 */
public class UpUserHeadImage {
  private int code;
  /**
   * A single object rather than a list, and null until set. HeadImageInfo is an inner class, so it
   * needs an enclosing UpUserHeadImage to exist.
   */
  private HeadImageInfo data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public HeadImageInfo getData() {
    return data;
  }

  public void setData(HeadImageInfo data) {
    this.data = data;
  }

  public class HeadImageInfo {
    private int ac;
    private int bonus;
    private int fc;
    private String pic;

    public int getAc() {
      return ac;
    }

    public void setAc(int ac) {
      this.ac = ac;
    }

    public int getBonus() {
      return bonus;
    }

    public void setBonus(int bonus) {
      this.bonus = bonus;
    }

    public int getFc() {
      return fc;
    }

    public void setFc(int fc) {
      this.fc = fc;
    }

    public String getPic() {
      return pic;
    }

    public void setPic(String pic) {
      this.pic = pic;
    }
  }
}

/*
 * Holds a balance-record reply: a status code and a list of Yue records. Each record carries
 * amounts in and out, an order id, a time string and several integer fields, reached only through
 * getters and setters. Yue is an inner, non-static class, so each record belongs to an enclosing
 * MyYue.
 */
package com.shop.bean.user;

import java.util.List;

/**
 *
 * 我的余额数据
 */
public class MyYue {
  private int code;
  /**
   * Null until set, so callers must treat a missing list differently from an empty one.
   */
  private List<Yue> data;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public List<Yue> getData() {
    return data;
  }

  public void setData(List<Yue> data) {
    this.data = data;
  }

  public class Yue {
    private String accountBalanceId;
    /**
     * accountin, accountout and tye are doubles, so amounts carry binary rounding, and sums over
     * many records can drift by small fractions.
     */
    private double accountin;
    private double accountout;
    /**
     * Kept as a raw string; no parsing or format check happens here.
     */
    private String ct;
    private int orderId;
    private int outin;
    private int type;
    private int way;
    private double tye;

    public double getTye() {
      return tye;
    }

    public void setTye(double tye) {
      this.tye = tye;
    }

    public String getAccountBalanceId() {
      return accountBalanceId;
    }

    public void setAccountBalanceId(String accountBalanceId) {
      this.accountBalanceId = accountBalanceId;
    }

    public double getAccountin() {
      return accountin;
    }

    public void setAccountin(double accountin) {
      this.accountin = accountin;
    }

    public double getAccountout() {
      return accountout;
    }

    public void setAccountout(double accountout) {
      this.accountout = accountout;
    }

    public String getCt() {
      return ct;
    }

    public void setCt(String ct) {
      this.ct = ct;
    }

    public int getOrderId() {
      return orderId;
    }

    public void setOrderId(int orderId) {
      this.orderId = orderId;
    }

    public int getOutin() {
      return outin;
    }

    public void setOutin(int outin) {
      this.outin = outin;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public int getWay() {
      return way;
    }

    public void setWay(int way) {
      this.way = way;
    }
  }
}

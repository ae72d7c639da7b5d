/*
 * Pairs an integer status code with a RefundOrder payload.
 */
package com.shop.bean.order;

public class RefundOrderResponse {

  public int code;
  public RefundOrder data;
}

/*
 * Holds the application's custom permission name as a string constant.
 */
package com.calleria.shop;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.calleria.shop.permission.MIPUSH_RECEIVE";
  }
}

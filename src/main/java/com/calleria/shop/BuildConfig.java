package com.calleria.shop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calleria.shop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.1.0";

  public static final boolean ENABLE_LOG = false;
}

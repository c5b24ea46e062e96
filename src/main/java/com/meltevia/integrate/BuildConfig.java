package com.meltevia.integrate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wan.alicetw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "withoutAdsDdt";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.0";
  // Field from product flavor: withoutAds
  public static final String FLAVOR_ads = "withoutAds";
  // Field from product flavor: ddt
  public static final String FLAVOR_game = "ddt";
}

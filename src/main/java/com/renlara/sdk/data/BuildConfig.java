package com.renlara.sdk.data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.renlara.sdk.data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "overseaAsia";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "https://data-sink.example/";
  public static final String LIBRARY_PACKAGE_NAME = "com.renlara.sdk.data";
}

package com.pelvelin.sdk.demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvelin.sdk.demo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.7.0";
  public static final int VERSION_CODE = 10700;
  public static final String BUILD_HASH = "0A303F";
}

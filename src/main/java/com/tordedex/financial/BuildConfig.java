package com.tordedex.financial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.tordedex.financial";
    public static final String BUILD_TYPE = "release";
    public static final String FINANCIAL_CLIENT_VERSION_NAME = "1.7.0";
    public static final String RELY_POI_PACKAGE_NAME="com.pos.service";
    public static final String RELY_POI_SDK_VERSION="2.5.6_ko";
}

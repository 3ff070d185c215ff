package com.zensalin.zk.app.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zensalin.zk.app.android";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.11";
  // Fields from build type: debug
  public static final String API_BASE_URL = "https://api.agora.io";
  public static final String POLICY_URL = "https://www.agora.io/privacy-policy";
}

package com.lanvera.robot.spray;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanvera.robot.spray";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Spray_Robot";
  public static final int VERSION_CODE = 149;
  public static final String VERSION_NAME = "3.7.4_b149";
  public static final boolean LogFlag = false;
  public static final boolean isChina = true;
  public static final String APP_TYPE_NAME = "xiaodu";
}

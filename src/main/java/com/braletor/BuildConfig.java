package com.braletor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jinke.gy2200.my";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "maiyouCommgameJavanative";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.2";
  public static final String FLAVOR_channel = "maiyou";
  public static final String FLAVOR_game = "commgame";
  public static final String FLAVOR_gametype = "javanative";
  public static final String CLASS_PATH = "com.jinke.gy2200.my.wxapi";
  public static final String CLASS_NAME = "WXEntryActivity";
  public static final String VENDOR = "maiyou";
  public static final String SUPER_CLASS_PATH = "";
  public static final String SUPER_CLASS_NAME = "";
  public static final boolean RC = false;
}

package com.tornerex.zhaojue;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.tornerex.zhaojue";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "3.3.1";
  public static final String ENV_TYPE = "release";
  public static final String TENANT_ID = "YTM0MzE=";
}

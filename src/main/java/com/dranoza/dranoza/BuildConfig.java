package com.dranoza.dranoza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zc.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1956;
  public static final String VERSION_NAME = "10.03.00";

  public static final boolean CI_BUILD = false;
  public static final String GIT_BRANCH = "release";
  public static final String GIT_COMMIT = "da1b614557";

}

package com.calberio.homearoundme;

/**
 * Build constants of the home and around-me module, as the Android build writes them for a release
 * build of a library module.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calberio.homearoundme";
  public static final String BUILD_TYPE = "release";
}

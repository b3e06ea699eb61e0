package uk.co.veldarex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.veldarex.stratfordracecourse";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "stratford";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.0.12";
}

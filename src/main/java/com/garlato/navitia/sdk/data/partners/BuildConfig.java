package com.garlato.navitia.sdk.data.partners;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.garlato.navitia.sdk.data.partners";
  public static final String BUILD_TYPE = "release";
  public static final String HERMAAS_SUFFIX_URL = "api";
  public static final String HOFUND_VERSION = "v1";
  public static final String CCM_URL_PREPROD = "http://preprod-ticketing.transit-operator.example/ticketing.asmx?WSDL";
  public static final String CCM_URL_PROD = "https://ticketing.transit-operator.example/ticketing.asmx";
  public static final String HELLO_GO_HERMAAS_URL_CUSTOMER = "https://booking-rec.partner-platform.example";
  public static final String HELLO_GO_HERMAAS_URL_DEV = "https://booking-dev.partner-platform.example:8443";
  public static final String HOFUND_URL_CUSTOMER = "https://account-api-cus.partner-platform.example/accountapi";
  public static final String HOFUND_URL_DEV = "https://account-api-dev.partner-platform.example:8443/accountapi";
  public static final String HOFUND_URL_PREPROD = "https://account-api-pre.partner-platform.example:8000/accountapi";
  public static final String HOFUND_URL_PROD = "https://account-api.partner-platform.example:8000/accountapi";
  public static final String MON_COMPTE_URL_PREPROD = "https://preprod-account.transit-group.example";
  public static final String MON_COMPTE_URL_PROD = "https://account.transit-group.example";
}

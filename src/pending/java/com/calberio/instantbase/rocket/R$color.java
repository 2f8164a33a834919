package com.calberio.instantbase.rocket;

/**
 * Color resource ids; the numbers are assigned by the build and must not be stored or compared
 * across builds.
 */
public final class R$color {
  public static final int rocket_service_provider = 2131100716;
}

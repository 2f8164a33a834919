package com.calberio.instantbase.rocket;

/**
 * Resource ids for this package's arrays; the values are build-assigned and only valid for the
 * resource table they were generated with.
 */
public final class R$array {
  public static final int rocket_ticketing_flow_clickable_headers = 2130903092;
}

package com.calberio.route;

/**
 * Plural resource IDs; the wording is chosen by the count passed in, so callers must supply the
 * quantity.
 */
public final class R$plurals {

    public static final int route_taxi_available = 2131820599;

    public static final int route_via_step_label = 2131820600;
}

package com.calberio.design.compose.common;

/**
 * Resource ids for accessibility strings used in arrival and departure labels.
 */
public final class R$string {
    public static final int arrival_departure_a11y_arrival = 2131951829;
    public static final int arrival_departure_a11y_departure = 2131951830;
}

package com.calberio.route;

/**
 * Resource IDs for string arrays; each "_values" entry pairs with the list of the same prefix, so
 * both arrays are expected to keep matching lengths and order.
 */
public final class R$array {

    public static final int pref_bike_speed_types = 2130903081;

    public static final int pref_bike_speed_types_values = 2130903082;

    public static final int pref_criterion = 2130903083;

    public static final int pref_criterion_values = 2130903084;

    public static final int pref_walk_speed_types = 2130903086;

    public static final int pref_walk_speed_types_values = 2130903087;
}

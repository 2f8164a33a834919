package com.calberio.route;

/**
 * Resource ID for an integer value; read it through resources rather than copying the number.
 */
public final class R$integer {

    public static final int default_walk_duration = 2131427357;
}

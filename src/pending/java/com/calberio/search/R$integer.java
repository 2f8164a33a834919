package com.calberio.search;

/**
 * Integer resource ids for the bounds on numbered favorites.
 */
public final class R$integer {
    public static final int numbered_favorites_max_value = 0x7f0b0084;
    public static final int numbered_favorites_min_value = 0x7f0b0085;
}

package com.calberio.core;

/**
 * Each constant is an array resource ID; resolve it through Resources at runtime rather than
 * treating the int as data.
 */
public final class R$array {
    public static final int disclaimers_languages_codes = 0x7f03000c;
    public static final int settings_languages_codes = 0x7f030039;
    public static final int skip_circles_background_for = 0x7f03003a;
}

package com.calberio.menu;

/**
 * Boolean resource IDs; read the actual true or false value through the app's Resources, not from
 * these numbers.
 */
public final class R$bool {
    public static final int settings_accessibility_around_me = 0x7f0500ce;
    public static final int settings_accessibility_show_reading_timetables = 0x7f0500cf;
}

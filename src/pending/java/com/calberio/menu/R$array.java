package com.calberio.menu;

/**
 * Each constant is an Android resource ID used to look up a string array at runtime; values are
 * fixed when the resources are built.
 */
public final class R$array {
    public static final int settings_environment = 0x7f030038;
    public static final int settings_languages_codes = 0x7f030039;
}

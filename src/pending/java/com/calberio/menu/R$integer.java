package com.calberio.menu;

/**
 * Integer resource ID; the integer itself lives in resources, not in this constant.
 */
public final class R$integer {
    public static final int menu_configuration_version = 0x7f0b006b;
}

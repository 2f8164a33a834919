package com.calberio.menu;

/**
 * Layout resource IDs for inflating the settings, licenses and server URL dialog views.
 */
public final class R$layout {
    public static final int features_settings_fragment = 0x7f0d00f2;
    public static final int licenses_fragment = 0x7f0d0150;
    public static final int licenses_item = 0x7f0d0151;
    public static final int settings_fragment = 0x7f0d029c;
    public static final int settings_server_url_dialog = 0x7f0d02a7;
}

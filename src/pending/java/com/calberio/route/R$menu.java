package com.calberio.route;

/**
 * Menu resource IDs; the number only identifies the menu and carries no meaning of its own.
 */
public final class R$menu {

    public static final int route_menu = 2131689489;

    public static final int route_settings_menu = 2131689490;
}

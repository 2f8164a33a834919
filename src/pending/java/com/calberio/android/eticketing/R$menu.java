package com.calberio.android.eticketing;

/**
 * Holds menu resource IDs, with the 0x7F10 type prefix (2131689472 is 0x7F100000).
 */
public final class R$menu {
    public static final int buy_tickets_menu;
    public static final int container_options;

    static {
        // Assignment order here does not follow declaration order, but only the value matters.
        // container_options is entry 3 and buy_tickets_menu is entry 2.
        container_options = 2131689475;
        buy_tickets_menu = 2131689474;
    }
}

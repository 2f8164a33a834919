package com.calberio.android.eticketing;

/**
 * Holds resource IDs for drawable resources, with the 0x7F08 type prefix (2131230720 is
 * 0x7F080000).
 */
public final class R$drawable {
    public static final int e_ticket_default;
    public static final int ic_locked;
    public static final int ic_payment_error;
    public static final int ic_payment_ok;
    public static final int ic_radio_btn;
    public static final int ic_radio_btn_on;
    public static final int ic_shopping_cart;
    public static final int ic_switch_profile;
    public static final int ico_ban;
    public static final int ico_ticket_1;
    public static final int mticket_ic_no_network;
    public static final int mticket_ic_warning;

    static {
        // Each value must match the packaged drawable table. A stale ID can load the wrong image
        // without any error.
        e_ticket_default = 2131231045;
        ic_locked = 2131231408;
        ic_payment_error = 2131231606;
        ic_payment_ok = 2131231607;
        ic_radio_btn = 2131231703;
        ic_radio_btn_on = 2131231704;
        ic_shopping_cart = 2131231792;
        ic_switch_profile = 2131231821;
        ico_ban = 2131231858;
        ico_ticket_1 = 2131231869;
        mticket_ic_no_network = 2131231921;
        mticket_ic_warning = 2131231922;
    }
}

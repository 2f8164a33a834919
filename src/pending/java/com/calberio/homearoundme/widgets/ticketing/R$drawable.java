package com.calberio.homearoundme.widgets.ticketing;

/**
 * Resource id constant for a drawable used by the ticketing widget.
 */
public final class R$drawable {
    public static final int ic_eticket_white = 2131231296;
}

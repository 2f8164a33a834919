package com.calberio.route;

/**
 * Resource ID for a drawable; never hard-code the number elsewhere.
 */
public final class R$drawable {

    public static final int multivia_item_divider = 2131231947;
}

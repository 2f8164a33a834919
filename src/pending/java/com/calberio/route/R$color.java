package com.calberio.route;

/**
 * Resource IDs for colors; values are generated and may change between builds.
 */
public final class R$color {

    public static final int route_divider = 2131100717;

    public static final int route_tab_layout_mode_unselected = 2131100719;
}

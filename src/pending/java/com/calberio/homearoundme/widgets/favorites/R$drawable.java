package com.calberio.homearoundme.widgets.favorites;

/**
 * Resource id constants for drawables used by the favorites widgets.
 */
public final class R$drawable {
    public static final int ic_fav_home = 2131231334;
    public static final int ic_home_bottom_sheet_journey_from_to = 2131231363;
}

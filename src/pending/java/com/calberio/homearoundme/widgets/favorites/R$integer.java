package com.calberio.homearoundme.widgets.favorites;

/**
 * Resource id constant holding the configured maximum number of departure items.
 */
public final class R$integer {
    public static final int home_favorite_schedules_widget_max_departures_items = 2131427365;
}

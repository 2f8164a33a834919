package com.calberio.homearoundme.widgets;

/**
 * String resource IDs that must match the generated resource table; editing a number points at a
 * different resource.
 */
public final class R$string {
    public static final int guidance_widget_a11y_realtime = 2131952569;

    public static final int network_maps_widget_a11y_map = 2131953560;

    public static final int news_feed_widget_a11y_image = 2131953581;
}

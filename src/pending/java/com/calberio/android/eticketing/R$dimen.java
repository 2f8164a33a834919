package com.calberio.android.eticketing;

/**
 * Holds resource IDs for dimension resources, with the 0x7F07 type prefix (2131165184 is
 * 0x7F070000).
 */
public final class R$dimen {
    public static final int ticket_image_corner_radius;
    public static final int ticket_image_height;
    public static final int ticket_image_width;
    public static final int viewpager_current_item_horizontal_margin;
    public static final int viewpager_next_item_visible;

    static {
        // Corner radius, height and width are separate entries. Their pixel values come from the
        // resource table when they are resolved, not from these IDs.
        ticket_image_corner_radius = 2131166174;
        ticket_image_height = 2131166175;
        ticket_image_width = 2131166177;
        viewpager_current_item_horizontal_margin = 2131166212;
        viewpager_next_item_visible = 2131166213;
    }
}

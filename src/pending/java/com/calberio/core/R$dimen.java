package com.calberio.core;

/**
 * Dimension resource IDs; read them through Resources.getDimension or getDimensionPixelSize to get
 * a value scaled for the screen density.
 */
public final class R$dimen {
    public static final int default_marker_size = 0x7f0700c0;
    public static final int home_bottom_sheet_card_radius = 0x7f070126;
    public static final int home_bottom_sheet_margin_adapter_item = 0x7f07012a;
    /**
     * The line_custom_drawable_ values are one set of size, corner radius, text size and text
     * padding, so keep them in step when one changes.
     */
    public static final int line_custom_drawable_corner_radius = 0x7f070139;
    public static final int line_custom_drawable_size = 0x7f07013a;
    public static final int line_custom_drawable_text_padding_width = 0x7f07013b;
    public static final int line_custom_drawable_text_size = 0x7f07013c;
    public static final int recycler_view_bottom_padding = 0x7f07037e;
}

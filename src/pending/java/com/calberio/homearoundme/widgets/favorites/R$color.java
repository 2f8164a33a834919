package com.calberio.homearoundme.widgets.favorites;

/**
 * Resource id constant for this module's color; the value is fixed when resources are generated.
 */
public final class R$color {
    public static final int home_button_color = 2131099921;
}

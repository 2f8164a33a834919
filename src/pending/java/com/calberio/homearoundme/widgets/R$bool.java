package com.calberio.homearoundme.widgets;

/**
 * Resource ID constants; the numbers must match the generated resource table.
 */
public final class R$bool {
    public static final int home_widgets_card_configuration_as_button = 2131034245;
}

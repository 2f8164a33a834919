package com.calberio.design.compose.homewidgets;

/**
 * Color resource ids for the home button and the recent-item bottom sheet.
 */
public final class R$color {
    public static final int home_button_color = 2131099921;
    public static final int recent_item_bottomsheet_background = 2131100686;
    public static final int recent_item_bottomsheet_color = 2131100687;
}

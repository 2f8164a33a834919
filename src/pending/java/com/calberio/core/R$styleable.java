package com.calberio.core;

/**
 * Attribute index tables for custom views. Each index constant is a position in its matching
 * array, so arrays and indices must stay in step.
 */
public final class R$styleable {
    public static final int[] ModeIconView;
    public static final int ModeIconView_mode = 0;
    public static final int[] UpcomingDepartureView;
    /**
     * borderType is read from position 0 and iconPosition from position 1 of
     * UpcomingDepartureView; reordering the array would swap them.
     */
    public static final int UpcomingDepartureView_borderType = 0;
    public static final int UpcomingDepartureView_iconPosition = 1;

    static {
        int[] modeIconViewAttrs = {2130969459};
        ModeIconView = modeIconViewAttrs;
        UpcomingDepartureView = new int[]{2130968686, 2130969174};
    }
}

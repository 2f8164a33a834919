package com.calberio.design;

/**
 * Dimension resource ids; the values are resolved to pixels for the current screen density when
 * read.
 */
public final class R$dimen {
    public static final int mode_height = 2131165824;
    public static final int recycler_start_padding = 2131166077;
}

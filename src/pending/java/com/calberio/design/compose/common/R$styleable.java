package com.calberio.design.compose.common;

public final class R$styleable {
    /**
     * Attribute ids for LoadableButtonView. The index constants below are positions in this array,
     * so its order must not change.
     */
    public static final int[] LoadableButtonView = {
        16842766, 16842996, 16842997, 16843087, 2130969088, 2130969089, 2130969354, 2130969355
    };

    /**
     * Positions 1, 2 and 6 in the array have no constant here.
     */
    public static final int LoadableButtonView_android_enabled = 0;

    public static final int LoadableButtonView_android_text = 3;

    public static final int LoadableButtonView_flatEnd = 4;

    public static final int LoadableButtonView_flatStart = 5;

    public static final int LoadableButtonView_loading = 7;
}

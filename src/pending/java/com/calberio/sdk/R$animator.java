package com.calberio.sdk;

public final class R$animator {
    /**
     * Build-time resource ids. Use the constants, since the numbers can change between builds.
     */
    public static final int anim_fade_in = 2130837504;
    public static final int anim_fade_out = 2130837505;
}

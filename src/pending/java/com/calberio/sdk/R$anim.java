package com.calberio.sdk;

/**
 * Identifiants de ressources générés par AAPT, limités aux entrées référencées ici.
 */
public final class R$anim {
    /**
     * These values are fixed at build time. Refer to the constants rather than copying the
     * numbers.
     */
    public static final int anim_slide_in_left = 2130771983;
    public static final int anim_slide_out_right = 2130771986;
}

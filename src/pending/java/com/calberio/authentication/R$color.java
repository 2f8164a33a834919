package com.calberio.authentication;

/**
 * Holds IDs of color resources. Resolve them through Resources or ContextCompat to get the ARGB
 * value, because the int itself is not a color.
 */
public final class R$color {
    public static final int authentication_sso_button_background = 2131099699;
    public static final int pending_validation = 2131100595;
    public static final int refused_proof = 2131100689;
}

package com.calberio.core;

/**
 * Integer resource ids; the values are looked up from resources at run time, not used as numbers
 * directly.
 */
public final class R$integer {
    public static final int KEY_NETWORK = 2131427329;
    public static final int KEY_NETWORK_VERSION = 2131427330;
    public static final int tabLayoutTextNormalAlpha = 2131427475;
}

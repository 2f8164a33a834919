package com.calberio.sdk;

public final class R$string {
    /**
     * Build-time string resource ids. Use the constants rather than the numeric values.
     */
    public static final int back = 2131951870;
    public static final int distance_km = 2131952273;
    public static final int distance_m = 2131952274;
    public static final int error_network_not_connected = 2131952358;
}

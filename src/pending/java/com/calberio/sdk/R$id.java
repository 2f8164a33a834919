package com.calberio.sdk;

public final class R$id {
    /**
     * Build-time resource id. Use the constant, since the number can change between builds.
     */
    public static final int title = 2131363867;
}

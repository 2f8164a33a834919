package com.calberio.design;

/**
 * View ids for lookups in inflated layouts.
 */
public final class R$id {
    public static final int animation = 2131361933;
    public static final int body = 2131362026;
    public static final int endGuideline = 2131362479;
    public static final int startGuideline = 2131363604;
    public static final int title = 2131363867;
}

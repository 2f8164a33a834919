package com.calberio.menu;

/**
 * Two near-identical view IDs, recyclerView and recycler_view, are distinct values; a layout using
 * one will not be found by a lookup with the other.
 */
public final class R$id {
    public static final int recyclerView = 0x7f0a064a;
    public static final int recycler_view = 0x7f0a064c;
    public static final int url = 0x7f0a0895;
}

package com.calberio.search;

/**
 * String resource ids for the search module.
 */
public final class R$string {
    public static final int delete_from_favorites = 0x7f130243;
    public static final int search_order = 0x7f130aae;
    public static final int search_too_many_favorites = 0x7f130ab2;
}

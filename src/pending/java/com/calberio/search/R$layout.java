package com.calberio.search;

/**
 * Layout resource ids. The search item layouts here are the keys of the binding lookup tables.
 */
public final class R$layout {
    public static final int search_activity = 0x7f0d0291;
    public static final int search_item_header = 0x7f0d0292;
    public static final int search_item_no_results = 0x7f0d0293;
    public static final int search_item_place = 0x7f0d0294;
    public static final int search_item_search_map = 0x7f0d0295;
    public static final int search_item_user_position = 0x7f0d0296;
}

package com.calberio.search;

/**
 * Boolean resource ids for the search module.
 */
public final class R$bool {
    public static final int can_delete_history_item = 0x7f050015;
    public static final int can_edit_favorite_item = 0x7f050016;
    public static final int has_numbered_favorites = 0x7f05006e;
    public static final int has_user_position = 0x7f050080;
}

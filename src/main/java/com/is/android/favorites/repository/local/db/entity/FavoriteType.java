package com.is.android.favorites.repository.local.db.entity;

/**
 * What a schedule favorite points at: a line at a stop area (optionally with a direction, a
 * displayed destination or a destination stop area), a line at a stop point with a direction,
 * or a whole stop area.
 */
public enum FavoriteType {
    LINE_STOPAREA,
    LINE_STOPAREA_DIRECTION,
    LINE_STOPAREA_DISPLAY,
    LINE_STOPPOINT_DIRECTION,
    LINE_STOPAREA_TO_STOPAREA,
    STOPAREA
}

/*
 * Kinds of favorite; each constant's name is the type string stored in mapping rows.
 */
package com.calberio.feature.networkfavorites.database

internal enum class FavoriteType {
    ADDRESS,
    POI,
    LINE,
    POM,
    STOP_POINT_AND_LINE,
}

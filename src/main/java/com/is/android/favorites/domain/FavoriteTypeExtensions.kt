package com.`is`.android.favorites.domain

import com.calberio.instantbase.model.line.Line
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

/**
 * The schedule favourite type that a line carries as the first of its favourite modes (a line
 * built from a favourite, or restored from the recent lines, holds that type's name there); null
 * when it holds none or a name that is no FavoriteType.
 */
val Line.favoriteType: FavoriteType?
    get() = favoriteModes?.firstOrNull()?.let { mode -> FavoriteType.values().firstOrNull { it.name == mode } }

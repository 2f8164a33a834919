/*
 * Row shape for one mapping: favoriteId is the key, and the unique index allows one row per
 * localId and favoriteType pair.
 */
package com.calberio.feature.networkfavorites.database

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "favoriteMappings",
    primaryKeys = ["favoriteId"],
    indices = [Index(value = ["localId", "favoriteType"], unique = true)]
)
internal data class FavoriteMappingEntity(
    val favoriteId: String,
    val localId: String,
    val favoriteType: String
)

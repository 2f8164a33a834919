package com.calberio.feature.networkfavorites.database

import androidx.room.Database
import androidx.room.RoomDatabase

/** Mapping database between Favorite UUID (network service) and local id. */
@Database(
    entities = [FavoriteMappingEntity::class],
    version = 3
)
/**
 * Bumping version without a migration fails at open unless the builder allows destructive
 * migration.
 */
internal abstract class FavoriteMappingDatabase : RoomDatabase() {
    abstract fun favoriteMappingDao(): FavoriteMappingDao
}

/*
 * Keeps the pairing of a network favorite UUID with a local id and type name in the
 * favoriteMappings table. Public methods store the enum name as the type and wrap each Room call
 * in runCatching, so database errors come back as a failed Result instead of being thrown.
 */
package com.calberio.feature.networkfavorites.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal abstract class FavoriteMappingDao {

    /**
     * REPLACE first drops any row that clashes on favoriteId or on the unique localId and type
     * pair, so each favorite and each local item keep one mapping.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun add(entity: FavoriteMappingEntity)

    @Query("DELETE FROM favoriteMappings")
    abstract fun deleteAll()

    @Transaction
    @Query("SELECT favoriteId FROM favoriteMappings WHERE :type = favoriteType AND :localId = localId")
    abstract fun favoriteUuidInternal(type: String, localId: String): String?

    @Query("DELETE FROM favoriteMappings WHERE :favoriteUuid = favoriteId")
    abstract fun removeInternal(favoriteUuid: String)

    @Query("DELETE FROM favoriteMappings WHERE :localId = localId AND :type = favoriteType")
    abstract fun removeInternal(localId: String, type: String)

    fun add(favoriteUuid: String, localId: String, type: FavoriteType): Result<Unit> {
        return runCatching {
            add(FavoriteMappingEntity(favoriteUuid, localId, type.name))
        }
    }

    /**
     * A missing mapping yields a successful Result holding null.
     */
    fun favoriteUuid(type: FavoriteType, localId: String): Result<String?> {
        return runCatching {
            favoriteUuidInternal(type.name, localId)
        }
    }

    fun remove(favoriteUuid: String): Result<Unit> {
        return runCatching {
            removeInternal(favoriteUuid)
        }
    }

    fun remove(type: FavoriteType, localId: String): Result<Unit> {
        return runCatching {
            removeInternal(localId, type.name)
        }
    }
}

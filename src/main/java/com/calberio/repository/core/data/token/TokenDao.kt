package com.calberio.repository.core.data.token

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.core.data.token.model.TokenEntity
import kotlinx.coroutines.flow.Flow

/**
 * One row per token kind, keyed by the databaseId that the entity mappers set.
 */
@Dao
abstract class TokenDao {

    /**
     * REPLACE overwrites the token of the same kind, so saving is an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(token: TokenEntity)

    @Query("SELECT * FROM tokens WHERE databaseId = :databaseId LIMIT 1")
    protected abstract fun find(databaseId: String): Flow<TokenEntity?>

    @Query("DELETE FROM tokens WHERE databaseId = :databaseId")
    protected abstract suspend fun clear(databaseId: String)

    fun findAppToken(): Flow<TokenEntity?> = find(APP_TOKEN)

    fun findLegacyAppToken(): Flow<TokenEntity?> = find(LEGACY_APP_TOKEN)

    fun findUserToken(): Flow<TokenEntity?> = find(USER_TOKEN)

    suspend fun clearAppToken() = clear(APP_TOKEN)

    suspend fun clearLegacyAppToken() = clear(LEGACY_APP_TOKEN)

    suspend fun clearUserToken() = clear(USER_TOKEN)

    private companion object {
        // The databaseIds of TokenEntityKt's mappers
        const val APP_TOKEN = "AppKeycloakKeyType"
        const val LEGACY_APP_TOKEN = "AppKeyType"
        const val USER_TOKEN = "UserKeyType"
    }
}

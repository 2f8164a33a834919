/*
 * Room entity for the tokens table, one row per databaseId key, holding the access token, an
 * optional refresh token, expiry, scope and type.
 */
package com.calberio.repository.core.data.token.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tokens")
data class TokenEntity(
    @PrimaryKey val databaseId: String,
    val access_token: String,
    val refresh_token: String?,
    val expires_at: Long,
    val scope: String,
    val token_type: String
) {
    companion object
}

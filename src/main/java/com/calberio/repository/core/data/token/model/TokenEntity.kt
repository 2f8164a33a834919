package com.calberio.repository.core.data.token.model

/**
 * databaseId is the storage key; the mappers set it per token kind.
 */
data class TokenEntity(
    val databaseId: String,
    val access_token: String,
    val refresh_token: String?,
    val expires_at: Long,
    val scope: String,
    val token_type: String
) {
    companion object
}

package com.calberio.model.core.data.token

/**
 * Access token of the application
 */
data class AppToken(
    val accessToken: String,
    val expiresAt: Long,
    val scope: String,
    val tokenType: String
)

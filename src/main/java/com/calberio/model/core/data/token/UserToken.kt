/*
 * Immutable user token that pairs an access token with its refresh token and expiry.
 */
package com.calberio.model.core.data.token

data class UserToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val scope: String,
    val tokenType: String
)

package com.calberio.webservice.core.data.token

import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

/**
 * The token expires expires_in seconds from now; expiresAt is in epoch seconds. A response
 * without an access token throws, so the fetch that got it fails.
 */
fun TokenResponse.toAppToken(): AppToken =
    AppToken(access_token!!, expiresAt(), scope.orEmpty(), token_type ?: "Bearer")

fun TokenResponse.toUserToken(): UserToken =
    UserToken(access_token!!, refresh_token!!, expiresAt(), scope.orEmpty(), token_type ?: "Bearer")

private fun TokenResponse.expiresAt(): Long = System.currentTimeMillis() / 1000 + expires_in

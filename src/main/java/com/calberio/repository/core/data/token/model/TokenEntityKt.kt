/*
 * Converts between stored token rows and the app and user token models. Each toEntity variant
 * writes under its own fixed databaseId key. App tokens are always stored without a refresh token,
 * so a row stays tied to the model that wrote it.
 */
@file:JvmName("TokenEntityKt")

package com.calberio.repository.core.data.token.model

import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

fun TokenEntity.toAppToken(): AppToken {
    return AppToken(this.access_token, this.expires_at, this.scope, this.token_type)
}

fun AppToken.toEntity(): TokenEntity {
    return TokenEntity("AppKeycloakKeyType", this.accessToken, null, this.expiresAt, this.scope, this.tokenType)
}

fun AppToken.toEntityLegacy(): TokenEntity {
    return TokenEntity("AppKeyType", this.accessToken, null, this.expiresAt, this.scope, this.tokenType)
}

fun TokenEntity.toUserToken(): UserToken {
    // Throws if the row has no refresh token, as app-token rows written by the functions above do.
    return UserToken(this.access_token, this.refresh_token!!, this.expires_at, this.scope, this.token_type)
}

fun UserToken.toEntity(): TokenEntity {
    return TokenEntity("UserKeyType", this.accessToken, this.refreshToken, this.expiresAt, this.scope, this.tokenType)
}

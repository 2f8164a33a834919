package com.calberio.repository.core.data.token

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

interface TokenRepository {
    /**
     * The store is keyed by Unit, so there is a single app token entry.
     */
    val publicToken: Store<Unit, AppToken>

    /**
     * Option lets the store report that no user token exists.
     */
    val userToken: Store<String, Option<UserToken>>

    suspend fun setUserToken(userToken: UserToken?)

    /**
     * Exchanges an authorization code plus its PKCE verifier for a user token.
     */
    suspend fun setUserTokenWithAuthCode(code: String, codeVerifier: String): Result<Unit>

    suspend fun hasConnectedUser(): Boolean
}

/**
 * The key under which the stored user token is read, cleared and re-read; a fetch is keyed by the
 * refresh token instead.
 */
fun local(): String = "local"

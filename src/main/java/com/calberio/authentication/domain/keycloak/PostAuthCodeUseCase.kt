package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.token.TokenRepository

/**
 * Trades the authorization code of the keycloak sign-in page for the user token, which the token
 * repository stores.
 */
class PostAuthCodeUseCase(private val tokenRepository: TokenRepository) {

    suspend operator fun invoke(code: String, codeVerifier: String?): Result<Unit> =
        tokenRepository.setUserTokenWithAuthCode(code, codeVerifier.orEmpty())
}

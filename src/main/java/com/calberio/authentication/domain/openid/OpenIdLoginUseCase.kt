/*
 * Forwards an OpenID sign-in, given as the provider and redirect URL, to the user repository and
 * returns its result unchanged.
 */
package com.calberio.authentication.domain.openid

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class OpenIdLoginUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(provider: String, openIdRedirectUrl: String): Result<Unit> =
        userRepository.openIdLogin(provider, openIdRedirectUrl)
}

package com.calberio.authentication.domain.login

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class LoginUserUseCase(private val userRepository: UserRepository) {

    /**
     * Logs in with the app's own server; a missing provider is sent empty.
     */
    suspend operator fun invoke(username: String, password: String, provider: String?): Result<Unit> =
        userRepository.login(username, password, provider ?: "")
}

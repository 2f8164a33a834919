package com.calberio.authentication.domain.password

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class SetNewPasswordUseCase(private val userRepository: UserRepository) {

    /**
     * Sets the new password with the token of the reset link.
     */
    suspend operator fun invoke(email: String, password: String, token: String): Result<Unit> =
        userRepository.resetPassword(email, password, token)
}

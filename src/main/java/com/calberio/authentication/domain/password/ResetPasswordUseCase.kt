package com.calberio.authentication.domain.password

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ResetPasswordUseCase(private val userRepository: UserRepository) {

    /**
     * Asks the server to send a reset link to the email.
     */
    suspend operator fun invoke(email: String): Result<Unit> = userRepository.resetPassword(email)
}

package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.authentication.AuthenticationRepository
import com.`is`.android.data.authentication.model.ResetPasswordRequest

/**
 * Sets a new password for the account of the given email, with the token of the reset link.
 */
class PasswordResetUseCase(private val authenticationRepository: AuthenticationRepository) {

    suspend operator fun invoke(email: String, resetPasswordRequest: ResetPasswordRequest): Result<Unit> =
        authenticationRepository.resetPassword(email, resetPasswordRequest)
}

package com.calberio.authentication.domain.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ConfirmValidationCodeUseCase(private val userRepository: UserRepository) {

    /**
     * Checks the code received on the email or on the phone, as the mode says.
     */
    suspend operator fun invoke(mode: ValidationMode, value: String, code: String): Result<Unit> = when (mode) {
        ValidationMode.EMAIL -> userRepository.confirmValidationCodeForMail(value, code)
        ValidationMode.PHONE -> userRepository.confirmValidationCodeForPhone(value, code)
    }
}

package com.calberio.authentication.domain.register

import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class SendValidationCodeUseCase(private val userRepository: UserRepository) {

    /**
     * Sends a validation code to the email or to the phone, as the mode says.
     */
    suspend operator fun invoke(mode: ValidationMode, value: String): Result<Unit> = when (mode) {
        ValidationMode.EMAIL -> userRepository.sendValidationCodeToEmail(value)
        ValidationMode.PHONE -> userRepository.sendValidationCodeToPhone(value)
    }
}

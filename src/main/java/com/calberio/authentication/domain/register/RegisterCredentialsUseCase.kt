/*
 * Creates an account from the registration form by passing each field on to the user repository.
 */
package com.calberio.authentication.domain.register

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

/**
 * Only phone and birthdate are turned into empty strings; provider and the two transit pass values
 * stay nullable all the way to the repository.
 */
class RegisterCredentialsUseCase(private val userRepository: UserRepository) {

    /**
     * Creates the account; absent optional values are sent empty.
     */
    suspend operator fun invoke(
        email: String,
        phone: String?,
        firstName: String,
        lastName: String,
        password: String,
        birthdate: String?,
        provider: String?,
        transitPassProvider: String?,
        transitPassNumber: String?
    ): Result<Unit> = userRepository.registerUser(
        email,
        phone.orEmpty(),
        firstName,
        lastName,
        password,
        birthdate.orEmpty(),
        provider,
        transitPassProvider,
        transitPassNumber
    )
}

/*
 * Narrows the server's user configuration to its list of sign-in options, passing a failure
 * through unchanged.
 */
package com.calberio.authentication.domain.config

import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.core.utilities.result.Result
import com.calberio.repository.authentication.data.UserConfigurationRepository

/**
 * Keeps no state of its own: each call asks the repository again and keeps only authOptions from a
 * success.
 */
class GetAuthOptionsUseCase(private val authenticationProvider: UserConfigurationRepository) {

    /**
     * The sign-in providers that the server's configuration lists.
     */
    suspend operator fun invoke(): Result<List<AuthenticationConfiguration>> =
        when (val result = authenticationProvider.fetchConfiguration()) {
            is Result.Success -> Result.Success(result.data.authOptions)
            is Result.Error -> result
        }
}

/*
 * Passes an email, login and password to the user repository to create an external user, and
 * returns its result as is.
 */
package com.calberio.authentication.domain.loyalty

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class CreateExternalUserUseCase(private val repo: UserRepository) {

    suspend operator fun invoke(email: String, login: String, password: String): Result<Unit> =
        repo.createExternalUser(email, login, password)
}

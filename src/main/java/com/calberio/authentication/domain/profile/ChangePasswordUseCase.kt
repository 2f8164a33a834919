/*
 * Asks the user repository to replace the old password with the new one, returning its result
 * unchanged.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ChangePasswordUseCase(private val repo: UserRepository) {

    suspend operator fun invoke(oldPassword: String, newPassword: String): Result<Unit> =
        repo.changePassword(oldPassword, newPassword)
}

/*
 * Sends a new phone number to the repository's phone update and drops the success value.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.sdk.feature.auth.UserRepository

class ChangePhoneUseCase
constructor(private val repo: UserRepository) {

    suspend operator fun invoke(phone: String): Result<Unit> =
        repo.updatePhone(phone).map { }
}

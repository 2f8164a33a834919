/*
 * Sends a request body to the repository's image update and gives the caller only success or
 * failure.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.sdk.feature.auth.UserRepository

import okhttp3.RequestBody

class ChangeImageUseCase
constructor(private val repo: UserRepository) {

    // The empty lambda passed to map turns any success value into Unit.
    suspend operator fun invoke(request: RequestBody): Result<Unit> =
        repo.updateImage(request).map { }
}

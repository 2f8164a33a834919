/*
 * Fetches the check status of the user's identity document from the user repository.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.sdk.feature.auth.UserRepository

/**
 * Keeps no state; an error from the repository is returned unchanged, with its cause.
 */
class GetUserDocumentStatusUseCase(private val userRepository: UserRepository) {

    /**
     * A success without a status is reported as an error.
     */
    suspend operator fun invoke(): Result<UserDocumentStatus> =
        when (val result = userRepository.getUserDocumentStatus()) {
            is Result.Success -> Result.fromNonNull(result.data)
            is Result.Error -> result
        }
}

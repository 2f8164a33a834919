/*
 * Passes the repository's document status request straight through, returning its `Result`
 * unchanged.
 */
package com.`is`.android.views.user.profile

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.user.model.UserDocumentStatus

class GetUserDocumentStatusUseCase(private val repository: UserProfileRepository) {

    suspend operator fun invoke(): Result<UserDocumentStatus> {
        return repository.requestDocumentStatus()
    }
}

/*
 * Sends one multipart form part holding the user's document to the user repository and returns its
 * result.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository
import okhttp3.MultipartBody

class UploadUserDocumentUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(document: MultipartBody.Part): Result<Unit> =
        userRepository.upploadUserDocument(document)
}

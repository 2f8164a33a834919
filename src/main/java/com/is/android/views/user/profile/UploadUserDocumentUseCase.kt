/*
 * Uploads one multipart document part through UserProfileRepository and returns the repository's
 * Result unchanged.
 */
package com.`is`.android.views.user.profile

import com.calberio.core.utilities.result.Result
import okhttp3.MultipartBody

class UploadUserDocumentUseCase(private val repository: UserProfileRepository) {

    suspend operator fun invoke(document: MultipartBody.Part): Result<Unit> = repository.uploadDocument(document)
}

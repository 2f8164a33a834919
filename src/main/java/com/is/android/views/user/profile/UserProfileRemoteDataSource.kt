/*
 * Calls the user service and turns each response into a Result. An HTTP success gives a success
 * value, any other response goes to parseError, and a thrown exception becomes Result.Error.
 * Callers therefore get failures as values and not as exceptions.
 */
package com.`is`.android.views.user.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.data.user.model.toUserDocumentStatus
import okhttp3.MultipartBody

/**
 * The user's identity documents on the InstantUser service: their check status and their upload.
 */
class UserProfileRemoteDataSource(private val service: InstantUserService) {

    suspend fun getDocumentStatus(): Result<UserDocumentStatus> = try {
        val response = service.getUserDocumentStatus()
        val body = response.body()
        // A status request counts as a success only when it also has a body. A success response
        // with an empty body goes to parseError.
        if (response.isSuccessful && body != null) {
            Result.Success(body.toUserDocumentStatus())
        } else {
            response.parseError()
        }
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    suspend fun uploadDocument(document: MultipartBody.Part): Result<Unit> = try {
        val response = service.uploadUserDocument(document)
        // The upload response body is not read; the HTTP status alone decides the result.
        if (response.isSuccessful) Result.Success(Unit) else response.parseError()
    } catch (exception: Exception) {
        Result.Error(exception)
    }
}

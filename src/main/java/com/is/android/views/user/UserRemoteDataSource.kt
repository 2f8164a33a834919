package com.`is`.android.views.user

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantCoreV1Service

/**
 * The signed-in user's data read from the InstantCore v1 service.
 */
class UserRemoteDataSource(private val service: InstantCoreV1Service) {

    /**
     * A failed request comes back as Result.Error; a success without a body counts 0.
     */
    suspend fun getUnreadNotificationCount(): Result<Int> = try {
        val response = service.getUnreadNotificationsAsync()
        if (response.isSuccessful) {
            Result.Success(response.body()?.count ?: 0)
        } else {
            response.parseError()
        }
    } catch (exception: Exception) {
        Result.Error(exception)
    }
}

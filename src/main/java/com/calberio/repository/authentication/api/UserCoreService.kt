package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The logout of the app's own account server: it ends the refresh token and the alerting
 * subscriber's link to the user.
 */
interface UserCoreService {

    @POST("logout")
    suspend fun logoutUserAsync(
        @Query("key") networkId: Int,
        @Body request: LogoutBodyRequest,
    ): Response<Unit>
}

package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.user.KasUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account calls of the KAS account server (keycloak sign-in), scoped by network.
 */
interface KasAccountService {

    /**
     * The attributes are one comma-separated value, e.g. "email,firstName".
     */
    @GET("networks/{networkId}/users/me")
    suspend fun getUserAsync(
        @Path("networkId") networkId: Int,
        @Query("attributes") attributes: String,
    ): Response<KasUserResponse>

    @DELETE("networks/{networkId}/users/me")
    suspend fun unregisterAsync(@Path("networkId") networkId: Int): Response<Unit>

    @POST("networks/{networkId}/logout")
    suspend fun logoutUserAsync(
        @Path("networkId") networkId: Int,
        @Body request: KasLogoutBodyRequest,
    ): Response<Unit>
}

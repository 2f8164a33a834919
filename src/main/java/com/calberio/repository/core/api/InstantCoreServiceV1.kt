package com.calberio.repository.core.api

import com.calberio.repository.core.data.network.AppNetworksResponse
import com.calberio.webservice.core.data.BannersResponse
import com.calberio.webservice.core.data.fcm.FCMTokenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * InstantCore v1 endpoints; paths are relative to the Retrofit base URL (BaseUrlString.V1).
 */
public interface InstantCoreServiceV1 {

    /**
     * The network the app runs on; version is the one stored last (-1 when none), so the server can tell
     * what changed.
     */
    @GET("networks")
    public suspend fun getNetwork(@Query("version") version: Int): Response<AppNetworksResponse>

    /**
     * Registers the push notification token of this device for the network.
     */
    @POST("networks/{networkId}/devices/{os}/tokens")
    public suspend fun updateToken(
        @Path("os") os: String,
        @Path("networkId") networkId: Int,
        @Body request: FCMTokenRequest
    ): Response<Unit>

    @GET("networks/{networkId}/banners")
    public suspend fun getBanners(@Path("networkId") networkId: Int): Response<BannersResponse>
}

/*
 * Declares the Retrofit calls for the user's favorites: one GET that lists them, three POSTs to
 * the same path, and a DELETE keyed by an id in the path. The POSTs differ only in the request
 * body type. Each call suspends and returns the raw Response, so callers must check the status
 * code and body themselves.
 */
package com.calberio.feature.networkfavorites.repositories

import com.calberio.feature.networkfavorites.networkmodels.FavoriteAddressRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteCreationResponse
import com.calberio.feature.networkfavorites.networkmodels.FavoritePoiRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteResponse
import com.calberio.feature.networkfavorites.networkmodels.FavoriteTopologyRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoriteService {

    @GET("user/favorites")
    suspend fun all(): Response<FavoriteResponse>

    /**
     * The three add overloads share one endpoint. The compiler picks an overload by the body's
     * type at the call site, and Retrofit serializes whichever body is passed.
     */
    @Headers("Content-Type: application/json")
    @POST("user/favorites")
    suspend fun add(@Body topologicalObject: FavoriteTopologyRequest): Response<FavoriteCreationResponse>

    @Headers("Content-Type: application/json")
    @POST("user/favorites")
    suspend fun add(@Body poi: FavoritePoiRequest): Response<FavoriteCreationResponse>

    @Headers("Content-Type: application/json")
    @POST("user/favorites")
    suspend fun add(@Body address: FavoriteAddressRequest): Response<FavoriteCreationResponse>

    /**
     * Retrofit URL-encodes the uuid by default before placing it in the path segment.
     */
    @DELETE("user/favorites/{uuid}")
    suspend fun delete(@Path("uuid") uuid: String): Response<Unit>
}

package com.calberio.repository.searchplace.api

import com.calberio.repository.searchplace.data.model.GeocodeResponse
import com.calberio.repository.searchplace.data.model.PlaceResponses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Place search, the user's place history and reverse geocoding of the network. Retrofit leaves
 * out a query parameter whose value is null, so a search without a position sends none.
 */
interface PlaceService {

    @GET("networks/{networkId}/places")
    suspend fun getPlacesAsync(
        @Path("networkId") appId: Int,
        @Query("search") searchedText: String,
        @Query("limit") limit: Int,
        @Query("lat") x: Double?,
        @Query("lon") y: Double?
    ): Response<PlaceResponses>

    @GET("networks/{networkId}/places/history")
    suspend fun getPlacesHistoryAsync(
        @Path("networkId") appId: Int
    ): Response<PlaceResponses>

    @GET("networks/{networkId}/reversegeocoding")
    suspend fun reverseGeocode(
        @Path("networkId") networkId: Int,
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double
    ): Response<GeocodeResponse>
}

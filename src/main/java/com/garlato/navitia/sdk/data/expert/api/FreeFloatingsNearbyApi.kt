/*
 * Declares a Retrofit service that finds free-floating vehicles near a place and decodes the reply
 * into FreeFloatings. The six suspend calls share one set of optional query arguments and differ
 * only in the path: a region, a lon;lat coverage, or a coords or coord point, in some cases with
 * an object uri. Non-null arguments are added to the query and null ones are dropped, and no state
 * is kept between calls.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.FreeFloatings
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FreeFloatingsNearbyApi {

    /**
     * region and uri are path-encoded into their own segments, and a non-2xx reply is returned in
     * the Response rather than thrown.
     */
    @GET("coverage/{region}/{uri}/freefloatings_nearby")
    suspend fun getCoverageRegionUriFreefloatingsNearby(
        @Path("region") region: kotlin.String,
        @Path("uri") uri: kotlin.String,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>

    @GET("coverage/{region}/freefloatings_nearby")
    suspend fun getCoverageRegionFreefloatingsNearby(
        @Path("region") region: kotlin.String,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>

    /**
     * Retrofit binds lat and lon by name, not by order, so lat 48.85 with lon 2.35 fills the path
     * as 2.35;48.85.
     */
    @GET("coverage/{lon};{lat}/{uri}/freefloatings_nearby")
    suspend fun getCoverageLonLatUriFreefloatingsNearby(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("uri") uri: kotlin.String,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>

    @GET("coverage/{lon};{lat}/freefloatings_nearby")
    suspend fun getCoverageLonLatFreefloatingsNearby(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>

    /**
     * The coords call and the coord call below are identical apart from that first path segment.
     */
    @GET("coords/{lon};{lat}/freefloatings_nearby")
    suspend fun getCoordsLonLatFreefloatingsNearby(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>

    @GET("coord/{lon};{lat}/freefloatings_nearby")
    suspend fun getCoordLonLatFreefloatingsNearby(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("coord") coord: kotlin.String? = null
    ): Response<FreeFloatings>
}

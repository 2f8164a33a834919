/*
 * Declares Retrofit GET endpoints returning Coverages for all coverages, for one named region, or
 * for the coverage matched by a lon;lat pair.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Coverages
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoverageApi {

    /**
     * The default null for disableGeojson leaves the disable_geojson query parameter out of the
     * URL entirely.
     */
    @GET("coverage/")
    suspend fun getCoverage(
        @Query("disable_geojson") disableGeojson: Boolean? = null
    ): Response<Coverages>

    @GET("coverage/{region}/")
    suspend fun getCoverageRegion(
        @Path("region") region: String,
        @Query("disable_geojson") disableGeojson: Boolean? = null
    ): Response<Coverages>

    @GET("coverage/{lon};{lat}/")
    suspend fun getCoverageLonLat(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("disable_geojson") disableGeojson: Boolean? = null
    ): Response<Coverages>
}

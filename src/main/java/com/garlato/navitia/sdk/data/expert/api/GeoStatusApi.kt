/*
 * Declares a Retrofit service with two suspend calls that fetch a coverage's _geo_status, chosen
 * by region name or by a lon;lat pair, into a GeoStatus1 Response.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.GeoStatus1
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GeoStatusApi {

    @GET("coverage/{region}/_geo_status")
    suspend fun getCoverageRegionGeoStatus(
        @Path("region") region: kotlin.String
    ): Response<GeoStatus1>

    @GET("coverage/{lon};{lat}/_geo_status")
    suspend fun getCoverageLonLatGeoStatus(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double
    ): Response<GeoStatus1>
}

/*
 * Declares Retrofit GET endpoints that fetch address data for a coordinate, each answering with a
 * DictAddresses body wrapped in a Response. The methods differ only in how the coverage is picked
 * (a named region or a lon;lat pair), whether a uri segment is added, whether an id is appended,
 * and whether the path ends in coords or coord. As suspend functions returning Response, they must
 * be called from a coroutine, and callers check isSuccessful themselves because an HTTP error
 * status comes back as a Response rather than as an exception.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.DictAddresses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CoordsApi {

    /**
     * Retrofit URL-encodes region and uri by default, so a uri containing a slash is sent escaped
     * inside one segment instead of splitting the path.
     */
    @GET("coverage/{region}/{uri}/coords")
    suspend fun getCoverageRegionUriCoords(
        @Path("region") region: String,
        @Path("uri") uri: String
    ): Response<DictAddresses>

    /**
     * Same request as the one above but with the singular coord segment; both spellings take the
     * same arguments and parse into the same type.
     */
    @GET("coverage/{region}/{uri}/coord")
    suspend fun getCoverageRegionUriCoord(
        @Path("region") region: String,
        @Path("uri") uri: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/{uri}/coords/{id}")
    suspend fun getCoverageRegionUriCoordsId(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/{uri}/coord/{id}")
    suspend fun getCoverageRegionUriCoordId(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    /**
     * Parameters are declared lat then lon, but the template puts lon first: lat = 48.85 and lon =
     * 2.35 give coverage/2.35;48.85/{uri}/coords, so positional calls must keep lat first.
     */
    @GET("coverage/{lon};{lat}/{uri}/coords")
    suspend fun getCoverageLonLatUriCoords(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/{uri}/coord")
    suspend fun getCoverageLonLatUriCoord(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/{uri}/coords/{id}")
    suspend fun getCoverageLonLatUriCoordsId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/{uri}/coord/{id}")
    suspend fun getCoverageLonLatUriCoordId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/coords")
    suspend fun getCoverageRegionCoords(
        @Path("region") region: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/coord")
    suspend fun getCoverageRegionCoord(
        @Path("region") region: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/coords/{id}")
    suspend fun getCoverageRegionCoordsId(
        @Path("region") region: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{region}/coord/{id}")
    suspend fun getCoverageRegionCoordId(
        @Path("region") region: String,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/coords")
    suspend fun getCoverageLonLatCoords(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/coord")
    suspend fun getCoverageLonLatCoord(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/coords/{id}")
    suspend fun getCoverageLonLatCoordsId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String
    ): Response<DictAddresses>

    @GET("coverage/{lon};{lat}/coord/{id}")
    suspend fun getCoverageLonLatCoordId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String
    ): Response<DictAddresses>
}

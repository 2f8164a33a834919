/*
 * Declares a Retrofit service that reads address data under a coverage. The coverage is reached
 * either by region name or by a longitude;latitude point, and can be narrowed by a uri segment and
 * an id. Each call is a suspend GET that returns the raw Response, so HTTP error statuses come
 * back as values while transport failures surface as exceptions.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.DictAddresses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * In the coordinate methods lat comes before lon in the signature, but the path writes lon first
 * in one semicolon-joined segment: lat = 48.85, lon = 2.35 yields coverage/2.35;48.85/addresses.
 * Callers must check isSuccessful before reading body, which is null on an error status.
 */
interface AddressesApi {


    /**GET /coverage/{region}/{uri}/addresses/{id}**/
    @GET("coverage/{region}/{uri}/addresses/{id}")
    suspend fun getCoverageRegionUriAddressesId(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Path("id") id: String
    ) : Response<DictAddresses>

    /**GET /coverage/{region}/{uri}/addresses**/
    @GET("coverage/{region}/{uri}/addresses")
    suspend fun getCoverageRegionUriAddresses(
        @Path("region") region: String,
        @Path("uri") uri: String
    ) : Response<DictAddresses>

    /**GET /coverage/{lon;lat}/{uri}/addresses**/
    @GET("coverage/{lon};{lat}/{uri}/addresses")
    suspend fun getCoverageLonLatUriAddresses(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String
    ) : Response<DictAddresses>

    /**GET /coverage/{lon;lat}/{uri}/addresses/{id}**/
    @GET("coverage/{lon};{lat}/{uri}/addresses/{id}")
    suspend fun getCoverageLonLatUriAddressesId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Path("id") id: String
    ) : Response<DictAddresses>

    /**GET /coverage/{region}/addresses**/
    @GET("coverage/{region}/addresses")
    suspend fun getCoverageRegionAddresses(
        @Path("region") region: String
    ) : Response<DictAddresses>

    /**GET /coverage/{region}/addresses/{id}**/
    @GET("coverage/{region}/addresses/{id}")
    suspend fun getCoverageRegionAddressesId(
        @Path("region") region: String,
        @Path("id") id: String
    ) : Response<DictAddresses>

    /**GET /coverage/{lon;lat}/addresses**/
    @GET("coverage/{lon};{lat}/addresses")
    suspend fun getCoverageLonLatAddresses(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double
    ) : Response<DictAddresses>

    /**GET /coverage/{lon;lat}/addresses/{id}**/
    @GET("coverage/{lon};{lat}/addresses/{id}")
    suspend fun getCoverageLonLatAddressesId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String
    ) : Response<DictAddresses>


}

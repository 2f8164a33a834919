/*
 * Declares a Retrofit service that lists calendars, or fetches one by id, under a coverage chosen
 * by region name or by a longitude;latitude point, with an optional uri segment. Every method
 * takes the same optional query set: depth, paging through count and start_page, a start_date and
 * end_date window passed as plain strings, forbidden ids and uris, and distance. Each call
 * suspends and returns the raw Response of Calendars, so the caller inspects the status and body
 * itself.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Calendars
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every query parameter defaults to null, and Retrofit leaves a null query out of the URL, so
 * callers can pass only what they need as named arguments. The list parameters repeat their key
 * once per element: forbiddenUris = listOf("a", "b") adds the forbidden_uris[] key twice, once
 * with a and once with b, while an empty list adds nothing. In the coordinate methods lat comes
 * before lon in the signature, but the path puts lon first, so lat = 45.76, lon = 4.83 builds
 * coverage/4.83;45.76/calendars.
 */
interface CalendarsApi {


    /**GET /coverage/{lon;lat}/{uri}/calendars**/
    @GET("coverage/{lon};{lat}/{uri}/calendars")
    suspend fun getCoverageLonLatUriCalendars(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>

    /**GET /coverage/{region}/calendars/{id}**/
    @GET("coverage/{region}/calendars/{id}")
    suspend fun getCoverageRegionCalendarsId(
        @Path("region") region: String,
        @Path("id") id: String,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>

    /**GET /coverage/{region}/{uri}/calendars**/
    @GET("coverage/{region}/{uri}/calendars")
    suspend fun getCoverageRegionUriCalendars(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>

    /**GET /coverage/{lon;lat}/calendars/{id}**/
    @GET("coverage/{lon};{lat}/calendars/{id}")
    suspend fun getCoverageLonLatCalendarsId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>

    /**GET /coverage/{region}/calendars**/
    @GET("coverage/{region}/calendars")
    suspend fun getCoverageRegionCalendars(
        @Path("region") region: String,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>

    /**GET /coverage/{lon;lat}/calendars**/
    @GET("coverage/{lon};{lat}/calendars")
    suspend fun getCoverageLonLatCalendars(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("distance") distance: Int? = null
    ) : Response<Calendars>


}

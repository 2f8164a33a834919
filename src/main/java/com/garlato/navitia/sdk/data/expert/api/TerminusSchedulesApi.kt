/*
 * Declares Retrofit endpoints that return terminus schedules as a TerminusSchedules body, through
 * the same three routes as the stop-schedule endpoints. These are no coverage prefix, a named
 * region plus object uri, and a longitude;latitude pair plus object uri. The query parameters
 * match the stop-schedule ones name for name, so a caller can switch between the two kinds of
 * schedule by changing only the interface and the response type. Each suspend method hands back
 * the raw Response, leaving the check for success and a null body to the caller.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.TerminusSchedules
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TerminusSchedulesApi {

    /**
     * The Kotlin default values only spare Kotlin callers from naming every argument, and Retrofit
     * sees only the nulls actually passed. Ints such as count or startPage are sent as decimal
     * text, and Booleans are sent as true or false, so showCodes = false still appears in the URL
     * while null leaves it out.
     */
    @GET("terminus_schedules")
    suspend fun getTerminusSchedules(
            @Query("filter") filter: String? = null,
            @Query("from_datetime") fromDatetime: DateTime? = null,
            @Query("until_datetime") untilDatetime: DateTime? = null,
            @Query("duration") duration: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("max_date_times") maxDateTimes: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("calendar") calendar: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("items_per_schedule") itemsPerSchedule: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("direction_type") directionType: String? = null
    ): Response<TerminusSchedules>

    @GET("coverage/{region}/{uri}/terminus_schedules")
    suspend fun getCoverageRegionUriTerminusSchedules(
            @Path("region") region: String,
            @Path("uri") uri: String,
            @Query("filter") filter: String? = null,
            @Query("from_datetime") fromDatetime: DateTime? = null,
            @Query("until_datetime") untilDatetime: DateTime? = null,
            @Query("duration") duration: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("max_date_times") maxDateTimes: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("calendar") calendar: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("items_per_schedule") itemsPerSchedule: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("direction_type") directionType: String? = null
    ): Response<TerminusSchedules>

    /**
     * The semicolon is a literal character between the two coordinate segments. As elsewhere, lon
     * goes into the first slot whatever the parameter order, so lon = -0.57 and lat = 44.84 give
     * coverage/-0.57;44.84/{uri}/terminus_schedules.
     */
    @GET("coverage/{lon};{lat}/{uri}/terminus_schedules")
    suspend fun getCoverageLonLatUriTerminusSchedules(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("uri") uri: String,
            @Query("filter") filter: String? = null,
            @Query("from_datetime") fromDatetime: DateTime? = null,
            @Query("until_datetime") untilDatetime: DateTime? = null,
            @Query("duration") duration: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("max_date_times") maxDateTimes: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("calendar") calendar: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("items_per_schedule") itemsPerSchedule: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("direction_type") directionType: String? = null
    ): Response<TerminusSchedules>

}

/*
 * Declares Retrofit endpoints that fetch stop schedules as a StopSchedules body, either without a
 * coverage prefix, for an object inside a named region, or for an object inside the coverage
 * picked by a longitude;latitude pair. Retrofit generates the implementation, and each method is a
 * suspend call returning a Response wrapper, so a non-2xx status comes back as an unsuccessful
 * Response to check rather than as a thrown exception. All three methods take the same optional
 * query set, and Retrofit drops any argument left null from the query string.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.StopSchedules
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StopSchedulesApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. A list
     * argument repeats its key once per element, so forbiddenId = [a, b] sends
     * forbidden_id[]=a&forbidden_id[]=b. DateTime values become text through the Retrofit
     * instance's string converter, or through toString() if none is registered.
     */
    @GET("stop_schedules")
    suspend fun getStopSchedules(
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
    ): Response<StopSchedules>

    /**
     * Each of region and uri fills a single path segment and is percent-encoded, so characters
     * such as '/' or '?' inside uri are escaped rather than adding segments or starting a query.
     */
    @GET("coverage/{region}/{uri}/stop_schedules")
    suspend fun getCoverageRegionUriStopSchedules(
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
    ): Response<StopSchedules>

    /**
     * Placeholders are bound by name, not by parameter order. lat is declared first, but lon fills
     * the first slot, so lon = 2.35 and lat = 48.85 give coverage/2.35;48.85/{uri}/stop_schedules.
     * Double.toString() renders magnitudes below 0.001 in exponent form, such as 1.0E-4.
     */
    @GET("coverage/{lon};{lat}/{uri}/stop_schedules")
    suspend fun getCoverageLonLatUriStopSchedules(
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
    ): Response<StopSchedules>

}

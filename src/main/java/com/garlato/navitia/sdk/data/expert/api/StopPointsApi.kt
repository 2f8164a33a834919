/*
 * Declares the Retrofit endpoints that fetch stop points: across all data, within a coverage
 * chosen either by a region name or by a lon;lat pair, optionally narrowed by a parent uri, and as
 * a single stop point by id. Retrofit builds the implementation from the annotations. Each suspend
 * call fills the relative path from its @Path values, appends only the query parameters whose
 * arguments are not null, and decodes the body into StopPoints. Because the return type is
 * Response, an HTTP error status comes back as a Response for the caller to check, while I/O
 * failures still throw. The methods share no state and can be called in any order.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.StopPoints
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All nine methods take the same optional query parameters from start_page to original_id, except
 * that the four /{id} variants take no filter. Each parameter defaults to null, so callers pass
 * only what they need by name. Retrofit leaves a null query parameter out of the URL entirely, so
 * the server applies its own default rather than receiving an empty value.
 */
interface StopPointsApi {


    @GET("coverage/{lon};{lat}/stop_points")
    suspend fun getCoverageLonLatStopPoints(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * Uses the same coordinate coverage as the list call but names one stop point after
     * stop_points. The id is URL-encoded as a single path segment, so a slash inside it is escaped
     * rather than splitting the path. This variant sends no filter.
     */
    @GET("coverage/{lon};{lat}/stop_points/{id}")
    suspend fun getCoverageLonLatStopPointsId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * Lists the stop points under the object given by uri within the coordinate coverage. uri
     * fills exactly one path segment, so a value holding several segments has its slashes encoded
     * instead of kept.
     */
    @GET("coverage/{lon};{lat}/{uri}/stop_points")
    suspend fun getCoverageLonLatUriStopPoints(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * Combines the uri scope with a single id, giving coverage/{lon};{lat}/{uri}/stop_points/{id}.
     * All four path values are required, and like the other id lookups it sends no filter.
     */
    @GET("coverage/{lon};{lat}/{uri}/stop_points/{id}")
    suspend fun getCoverageLonLatUriStopPointsId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Path("id") id: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * This is the region-based counterpart of the coordinate list call. Region is inserted as one
     * encoded segment; for example, region="sandbox" gives coverage/sandbox/stop_points.
     */
    @GET("coverage/{region}/stop_points")
    suspend fun getCoverageRegionStopPoints(
        @Path("region") region: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * Fetches one stop point by id inside a named region. The body still decodes into the same
     * StopPoints type that the list calls use.
     */
    @GET("coverage/{region}/stop_points/{id}")
    suspend fun getCoverageRegionStopPointsId(
        @Path("region") region: String,
        @Path("id") id: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * Lists the stop points under the object uri in a named region. Like the other list calls, it
     * accepts filter and sends it only when it is non-null.
     */
    @GET("coverage/{region}/{uri}/stop_points")
    suspend fun getCoverageRegionUriStopPoints(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    @GET("coverage/{region}/{uri}/stop_points/{id}")
    suspend fun getCoverageRegionUriStopPointsId(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Path("id") id: String,
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>

    /**
     * This is the only call without a coverage segment: the relative path stop_points resolves
     * directly against the base URL. Retrofit refuses a base URL that does not end in a slash,
     * which keeps this path appended to it rather than replacing its last segment.
     */
    @GET("stop_points")
    suspend fun getStopPoints(
        @Query("start_page") startPage: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("external_code") externalCode: String? = null,
        @Query("headsign") headsign: String? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("odt_level") odtLevel: String? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("original_id") originalId: String? = null
    ): Response<StopPoints>
}

/*
 * Declares Retrofit endpoints that return traffic reports as a TrafficReports body, always scoped
 * to a coverage chosen either by region name or by a longitude;latitude pair, and optionally
 * narrowed to one object uri. The four methods cover the combinations of those two choices. Their
 * query set is smaller than the schedule endpoints': there is no filter, calendar or schedule
 * sizing, and the time window is given by since and until instead of from_datetime and
 * until_datetime. Null arguments are omitted from the request, and each suspend call returns the
 * unparsed-status Response.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.TrafficReports
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrafficReportApi {

    /**
     * This is the broadest variant, which takes only the region segment. since and until are
     * optional independently, so passing only since sends an open-ended window with no until key.
     */
    @GET("coverage/{region}/traffic_reports")
    suspend fun getCoverageRegionTrafficReports(
            @Path("region") region: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("distance") distance: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null
    ): Response<TrafficReports>

    /**
     * uri is encoded as a single segment after region, so for region "x" and uri "y" the request
     * path becomes coverage/x/y/traffic_reports relative to the base URL.
     */
    @GET("coverage/{region}/{uri}/traffic_reports")
    suspend fun getCoverageRegionUriTrafficReports(
            @Path("region") region: String,
            @Path("uri") uri: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("distance") distance: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null
    ): Response<TrafficReports>

    /**
     * lon fills the slot before the semicolon even though lat is declared first. Double.toString()
     * sets the digits, so 2.0 is sent as 2.0, not 2.
     */
    @GET("coverage/{lon};{lat}/traffic_reports")
    suspend fun getCoverageLonLatTrafficReports(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("distance") distance: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null
    ): Response<TrafficReports>

    /**
     * Combines the coordinate coverage with an object uri, giving three path segments before
     * traffic_reports. All three must be non-null, and only the query arguments may be omitted.
     */
    @GET("coverage/{lon};{lat}/{uri}/traffic_reports")
    suspend fun getCoverageLonLatUriTrafficReports(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("uri") uri: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("distance") distance: Int? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null
    ): Response<TrafficReports>

}

/*
 * Declares Retrofit endpoints that fetch line reports for a coverage, picked either by region name
 * or by a lon;lat point, and optionally narrowed to one object uri. Each call suspends and returns
 * the raw Response, so callers check the HTTP status and body themselves. Query arguments left
 * null are dropped from the URL, and list arguments repeat their key once per element.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.LineReports
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LineReportsApi {
    /**
     * The region string fills the single path segment after coverage, so a region value containing
     * a slash is percent-encoded instead of adding a segment.
     */
    @GET("coverage/{region}/line_reports")
    suspend fun getCoverageRegionLineReports(
            @Path("region") region: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("filter_status[]") filterStatus: List<String>? = null
    ): Response<LineReports>

    /**
     * Placeholders are filled by name, not by parameter order, so lon=2.35 and lat=48.85 give
     * coverage/2.35;48.85/line_reports even though lat is declared first.
     */
    @GET("coverage/{lon};{lat}/line_reports")
    suspend fun getCoverageLonLatLineReports(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("filter_status[]") filterStatus: List<String>? = null
    ): Response<LineReports>

    /**
     * The uri is encoded as one segment, so any slash inside it becomes %2F instead of splitting
     * the path.
     */
    @GET("coverage/{region}/{uri}/line_reports")
    suspend fun getCoverageRegionUriLineReports(
            @Path("region") region: String,
            @Path("uri") uri: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("filter_status[]") filterStatus: List<String>? = null
    ): Response<LineReports>

    /**
     * Combines the point form and the uri form, with the same name-based filling and encoding
     * rules for lon, lat and uri.
     */
    @GET("coverage/{lon};{lat}/{uri}/line_reports")
    suspend fun getCoverageLonLatUriLineReports(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("uri") uri: String,
            @Query("depth") depth: Int? = null,
            @Query("count") count: Int? = null,
            @Query("start_page") startPage: Int? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("filter_status[]") filterStatus: List<String>? = null
    ): Response<LineReports>
}

/*
 * Declares the HTTP contract for fetching transit lines, which Retrofit turns into a working
 * client at runtime, with no hand-written implementation. Each suspend method is one GET request:
 * its path segments are filled from the @Path arguments, and every non-null @Query argument is
 * appended to the URL. Retrofit drops any query argument that is null, so a caller passes only the
 * filters it needs. Each method returns Response<Lines> rather than Lines. A non-2xx status
 * therefore does not throw: the caller must check isSuccessful and read the body or the error
 * body. Network and conversion failures still surface as exceptions from the suspend call. The
 * "filter" parameter appears only on the endpoints that list lines, not on those that end in {id}.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Lines
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The endpoints differ only in how the request is scoped. The scope is either a point written as
 * {lon};{lat} or a region id, optionally narrowed by a {uri} and then by a line {id}. Retrofit
 * binds path values by name, so lat being declared before lon does not matter. For example,
 * lat=48.85 and lon=2.35 produce coverage/2.35;48.85/lines, with the Doubles formatted by
 * toString. Path values are URL-encoded because encoded is not set, so a slash inside uri or id
 * becomes %2F and adds no path segment. A list parameter such as tags[] is sent once per element
 * as a repeated key. For example, listOf("a","b") becomes tags[]=a&tags[]=b, and an empty list
 * sends nothing. Booleans are sent as true or false. DateTime values go through a string converter
 * if a converter factory provides one; otherwise they fall back to toString().
 */
interface LinesApi {

    /**
     * Lines on a point
     * Retrieve all lines around this lon;lat
     *
     * @param lat Latitude of the point
     * @param lon Longitude of the point
     */
    @GET("coverage/{lon};{lat}/lines")
    suspend fun getCoverageLonLatLines(@Path("lat") lat: Double, @Path("lon") lon: Double, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines on a point
     * Retrieve a line around this point
     *
     * @param lat Latitude of the point
     * @param lon Longitude of the point
     * @param id Id of a line
     */
    @GET("coverage/{lon};{lat}/lines/{id}")
    suspend fun getCoverageLonLatLinesId(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("id") id: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines on a point
     * Retrieve all lines around this uri
     *
     * @param lat Latitude of the point
     * @param lon Longitude of the point
     * @param uri Resource identifier
     */
    @GET("coverage/{lon};{lat}/{uri}/lines")
    suspend fun getCoverageLonLatUriLines(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("uri") uri: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Nearest lines
     * Retrieve a line around this uri
     *
     * @param lat Latitude of the point
     * @param lon Longitude of the point
     * @param uri Resource identifier
     * @param id Id of a line
     */
    @GET("coverage/{lon};{lat}/{uri}/lines/{id}")
    suspend fun getCoverageLonLatUriLinesId(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("uri") uri: String, @Path("id") id: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines on a region
     * Retrieve all lines of this region
     *
     * @param region Id of the region
     */
    @GET("coverage/{region}/lines")
    suspend fun getCoverageRegionLines(@Path("region") region: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Line
     * Responds to a query about line information.
     *
     * @param region Id of the region
     * @param id Id of a line
     */
    @GET("coverage/{region}/lines/{id}")
    suspend fun getCoverageRegionLinesId(@Path("region") region: String, @Path("id") id: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines on a region
     * Retrieve all the line around an uri
     *
     * @param region Id of the region
     * @param uri Resource identifier
     */
    @GET("coverage/{region}/{uri}/lines")
    suspend fun getCoverageRegionUriLines(@Path("region") region: String, @Path("uri") uri: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines on a region
     * Retrieve a line around an uri
     *
     * @param region Id of the region
     * @param uri Resource identifier
     * @param id Id of a line
     */
    @GET("coverage/{region}/{uri}/lines/{id}")
    suspend fun getCoverageRegionUriLinesId(@Path("region") region: String, @Path("uri") uri: String, @Path("id") id: String, 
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
        @Query("original_id") originalId: String? = null): Response<Lines>

    /**
     * Lines
     * Responds to a query about line information.
     *
     */
    @GET("lines")
    suspend fun getLines(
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
        @Query("original_id") originalId: String? = null): Response<Lines>

}

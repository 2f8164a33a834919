/*
 * Declares the Retrofit endpoints that fetch line groups. Each one is a suspend call that Retrofit
 * turns into an HTTP GET, and its body is decoded into LineGroups. The nine methods differ only in
 * how the request is scoped: by a lon;lat coverage, by a named region, or with no coverage at all.
 * Each scope can be narrowed under another object's uri, a single id, or both. Every query
 * parameter defaults to null, and Retrofit leaves null query values out of the URL, so callers
 * pass only the options they need.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.LineGroups
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. No path starts with a
 * slash, so each resolves relative to the base URL the Retrofit instance was built with. A network
 * or body-conversion failure is thrown from the suspending call. A non-2xx status is returned
 * inside the Response instead, so callers must check isSuccessful before reading the body.
 */
interface LineGroupsApi {
    /**
     * Retrofit fills {lon} and {lat} by annotation name, not by argument order. That is why lat
     * comes first in the signature but lon comes first in the URL: lat = 48.85 and lon = 2.35 give
     * coverage/2.35;48.85/line_groups. List parameters repeat their key once per element, so tags
     * = [a, b] adds tags[]=a&tags[]=b, while an empty list adds nothing.
     */
    @GET("coverage/{lon};{lat}/line_groups")
    suspend fun getCoverageLonLatLineGroups(@Path("lat") lat: Double, @Path("lon") lon: Double, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("filter") filter: String? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Same coordinate scope, with {id} appended as the last path segment to name one line group.
     * This variant has no filter parameter. The response is still decoded as LineGroups, not as a
     * separate single-item type.
     */
    @GET("coverage/{lon};{lat}/line_groups/{id}")
    suspend fun getCoverageLonLatLineGroupsId(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("id") id: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    @GET("coverage/{lon};{lat}/{uri}/line_groups")
    suspend fun getCoverageLonLatUriLineGroups(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("uri") uri: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("filter") filter: String? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Combines the uri scope and the id lookup under a coordinate coverage, in the order uri, then
     * line_groups, then id. Like the other id variants, it offers no filter parameter.
     */
    @GET("coverage/{lon};{lat}/{uri}/line_groups/{id}")
    suspend fun getCoverageLonLatUriLineGroupsId(@Path("lat") lat: Double, @Path("lon") lon: Double, @Path("uri") uri: String, @Path("id") id: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Uses a region name in place of the coordinate pair, so callers who already know the coverage
     * skip the lon;lat form. The since and until DateTime values are turned into text by a string
     * converter registered with Retrofit, or by toString() if none is registered.
     */
    @GET("coverage/{region}/line_groups")
    suspend fun getCoverageRegionLineGroups(@Path("region") region: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("filter") filter: String? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Region-scoped lookup of a single line group by id. It takes the same options as the listing
     * except filter.
     */
    @GET("coverage/{region}/line_groups/{id}")
    suspend fun getCoverageRegionLineGroupsId(@Path("region") region: String, @Path("id") id: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Region-scoped listing nested under uri. It builds coverage/{region}/{uri}/line_groups and
     * accepts the full option set, including filter.
     */
    @GET("coverage/{region}/{uri}/line_groups")
    suspend fun getCoverageRegionUriLineGroups(@Path("region") region: String, @Path("uri") uri: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("filter") filter: String? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * The most specific region form, with both uri and id in the path. As with the other id
     * variants, filter cannot be sent.
     */
    @GET("coverage/{region}/{uri}/line_groups/{id}")
    suspend fun getCoverageRegionUriLineGroupsId(@Path("region") region: String, @Path("uri") uri: String, @Path("id") id: String, @Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>

    /**
     * Only this method has no path parameters, so the request goes to line_groups directly under
     * the base URL with no coverage segment. It accepts the full option set, including filter, so
     * paging with start_page and count is the caller's main way to bound the result size.
     */
    @GET("line_groups")
    suspend fun getLineGroups(@Query("start_page") startPage: Int? = null, @Query("count") count: Int? = null, @Query("depth") depth: Int? = null, @Query("forbidden_id[]") forbiddenId: List<String>? = null, @Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @Query("external_code") externalCode: String? = null, @Query("headsign") headsign: String? = null, @Query("show_codes") showCodes: Boolean? = null, @Query("odt_level") odtLevel: String? = null, @Query("data_freshness") dataFreshness: String? = null, @Query("distance") distance: Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: Boolean? = null, @Query("disable_disruption") disableDisruption: Boolean? = null, @Query("filter") filter: String? = null, @Query("tags[]") tags: List<String>? = null, @Query("original_id") originalId: String? = null) : Response<LineGroups>
}

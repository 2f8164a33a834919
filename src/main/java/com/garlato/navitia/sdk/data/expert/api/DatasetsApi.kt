/*
 * Declares the Retrofit endpoints that fetch a coverage's datasets as a `Datasets` body. There are
 * eight calls: a coverage is picked either by coordinates or by a region name, each with or
 * without a `uri` segment, and each as either a list call or a single-dataset call by `id`. Every
 * call is a suspend function that returns a Retrofit `Response`, so the caller checks the HTTP
 * status and body itself. No state is shared between calls, and no call order is required.
 * Retrofit builds each request from the annotations alone.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Datasets
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every query argument defaults to null, and Retrofit leaves null query arguments out of the URL,
 * so callers pass only the parameters they want by name. A list such as `tags` is sent as one
 * repeated key per element, for example `tags[]=a&tags[]=b`, and an empty list adds nothing. Each
 * `since` and `until` value is written by the Retrofit instance's string converter if it has one,
 * otherwise by `toString()`. The paths have no leading slash, so they resolve under the base URL's
 * own path.
 */
interface DatasetsApi {

    /**
     * The URL puts longitude before latitude, separated by a semicolon, while the parameters are
     * declared as `lat` then `lon`. Retrofit binds path values by name, not by position. For
     * example, `lat = 48.85, lon = 2.35, count = 10` gives
     * `coverage/2.35;48.85/datasets?count=10`. Swapping the two values at the call site silently
     * queries a different point rather than failing.
     */
    @GET("coverage/{lon};{lat}/datasets")
    suspend fun getCoverageLonLatDatasets(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * Same coordinate scope as the list call, but the dataset `id` is added as a final path
     * segment. This variant has no `filter` parameter, so a filter cannot be sent on the
     * single-dataset route. The result is still typed as `Datasets`, so a single match comes back
     * through the same wrapper as a list.
     */
    @GET("coverage/{lon};{lat}/datasets/{id}")
    suspend fun getCoverageLonLatDatasetsId(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * Adds `uri` as a path segment between the coordinates and `datasets`. Path values are
     * URL-encoded because `encoded` is left false, so a `uri` containing a slash is sent as one
     * escaped segment, not as several nested segments. Unlike the `id` routes, this list variant
     * does accept `filter`.
     */
    @GET("coverage/{lon};{lat}/{uri}/datasets")
    suspend fun getCoverageLonLatUriDatasets(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * The most specific coordinate route: `coordinates/uri/datasets/id`. All four path values are
     * required. As with the other `id` routes, it has no `filter` query.
     */
    @GET("coverage/{lon};{lat}/{uri}/datasets/{id}")
    suspend fun getCoverageLonLatUriDatasetsId(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * The coverage is named by `region` instead of coordinates. `region` is inserted as one
     * encoded segment, so for `region = "fr-idf"` and no other arguments the request is
     * `coverage/fr-idf/datasets`. The remaining query parameters match the coordinate list call,
     * including `filter`.
     */
    @GET("coverage/{region}/datasets")
    suspend fun getCoverageRegionDatasets(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * Fetches one dataset by `id` within a named region. This route drops `filter`, in line with
     * the other `id` routes.
     */
    @GET("coverage/{region}/datasets/{id}")
    suspend fun getCoverageRegionDatasetsId(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * A region-scoped list narrowed by a `uri` path segment. `uri` is encoded as a single segment,
     * the same as in the coordinate variant.
     */
    @GET("coverage/{region}/{uri}/datasets")
    suspend fun getCoverageRegionUriDatasets(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>

    /**
     * The most specific region route: `coverage/region/uri/datasets/id`. All three path values are
     * required, and there is no `filter` query.
     */
    @GET("coverage/{region}/{uri}/datasets/{id}")
    suspend fun getCoverageRegionUriDatasetsId(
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
        @Query("tags[]") tags: List<String>? = null
    ): Response<Datasets>
}

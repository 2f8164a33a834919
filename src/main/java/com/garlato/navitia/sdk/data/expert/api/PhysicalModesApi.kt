/*
 * Declares a Retrofit service that fetches physical modes through eight suspend endpoints. The
 * endpoints combine three addressing choices: a named region or a lon;lat coverage, an optional
 * uri segment that narrows the scope, and an optional id that targets one entry. Retrofit builds
 * the implementation from the annotations, and a caller obtains it from a configured Retrofit
 * instance and calls it from a coroutine. Every query parameter defaults to null, and Retrofit
 * omits null query values from the URL, so callers pass only the options they need.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.PhysicalModes
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves each one against the builder's base URL,
 * which Retrofit requires to end with "/". Each call returns a Response rather than throwing on an
 * HTTP error status, so callers must check isSuccessful before reading body(), which is null on
 * failure. Transport failures such as an IOException are thrown from the suspend call instead.
 */
interface PhysicalModesApi {

    /**
     * Lists the modes of a named region. A list argument for a key ending in "[]" is sent as one
     * repeated pair per element, so tags = listOf("a", "b") adds tags[]=a&tags[]=b. An empty list
     * adds nothing. since and until go through a registered string converter if one exists;
     * otherwise they use DateTime.toString, which is ISO-8601 text with milliseconds and offset.
     */
    @GET("coverage/{region}/physical_modes")
    suspend fun getCoverageRegionPhysicalModes(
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
    ): Response<PhysicalModes>

    /**
     * Fetches a single mode by id, but the result is still the PhysicalModes wrapper, so callers
     * read the entry from it. Unlike the list endpoints, the four id endpoints take no filter
     * parameter. Retrofit percent-encodes the id because the path is not marked encoded, so a "/"
     * inside the id becomes %2F and the id stays one segment.
     */
    @GET("coverage/{region}/physical_modes/{id}")
    suspend fun getCoverageRegionPhysicalModesId(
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
    ): Response<PhysicalModes>

    /**
     * Lists the modes under another object given by uri. The uri fills a single path segment and
     * is encoded like id, so "a/b" is sent as a%2Fb rather than as two segments. A caller who
     * needs several segments cannot pass them through this parameter unchanged.
     */
    @GET("coverage/{region}/{uri}/physical_modes")
    suspend fun getCoverageRegionUriPhysicalModes(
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
    ): Response<PhysicalModes>

    /**
     * Combines region, uri and id, so the request path is
     * coverage/{region}/{uri}/physical_modes/{id} with each value encoded separately. This variant
     * has no filter parameter.
     */
    @GET("coverage/{region}/{uri}/physical_modes/{id}")
    suspend fun getCoverageRegionUriPhysicalModesId(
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
    ): Response<PhysicalModes>

    /**
     * Retrofit binds path values by name, so parameter order does not matter even though lat is
     * declared before lon while the template puts lon first. For example, lat = 48.85 and lon =
     * 2.35 give coverage/2.35;48.85/physical_modes. The Doubles pass through toString, so a value
     * such as 0.0001 is written as 1.0E-4.
     */
    @GET("coverage/{lon};{lat}/physical_modes")
    suspend fun getCoverageLonLatPhysicalModes(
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
    ): Response<PhysicalModes>

    /**
     * Coordinate-based form of the single-id lookup, with the same lon-then-lat order in the path.
     * It takes no filter parameter.
     */
    @GET("coverage/{lon};{lat}/physical_modes/{id}")
    suspend fun getCoverageLonLatPhysicalModesId(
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
    ): Response<PhysicalModes>

    /**
     * Coordinate-based form of the uri-scoped list. The uri is encoded into one segment after the
     * lon;lat pair, and filter is available here as on the other list endpoints.
     */
    @GET("coverage/{lon};{lat}/{uri}/physical_modes")
    suspend fun getCoverageLonLatUriPhysicalModes(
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
    ): Response<PhysicalModes>

    /**
     * Takes all four path values (lon, lat, uri and id), each substituted into the template by
     * name. Like the other id endpoints, it omits filter.
     */
    @GET("coverage/{lon};{lat}/{uri}/physical_modes/{id}")
    suspend fun getCoverageLonLatUriPhysicalModesId(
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
    ): Response<PhysicalModes>
}

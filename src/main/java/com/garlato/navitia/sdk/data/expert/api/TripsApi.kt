/*
 * Declares a Retrofit interface for fetching trips from a coverage endpoint, either as a
 * collection or as a single trip by id. The coverage is picked by a region string or by a
 * longitude;latitude pair, and can be narrowed by a nested uri. All eight methods take the same
 * set of optional query parameters, except that the by-id variants take no filter. Each is a
 * suspend call whose body is converted to Trips by whatever converter the Retrofit instance is
 * built with, and the raw Response is returned so the caller can read status and headers.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Trips
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TripsApi {
    /**
     * The template puts lon before lat even though lat is declared first. For example, lat = 48.85
     * and lon = 2.35 produce coverage/2.35;48.85/trips. The path has no leading slash, so it
     * resolves under the base URL's own path, which must end in a slash. Doubles are written with
     * their toString form, so a value like 0.0001 becomes 1.0E-4 in the path.
     */
    @GET("coverage/{lon};{lat}/trips")
    suspend fun getCoverageLonLatTrips(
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
    ): Response<Trips>

    /**
     * Fetches one trip under the coordinate coverage; id is a path value, so Retrofit
     * percent-encodes characters such as a slash instead of treating them as extra segments.
     * Unlike the collection call, there is no filter parameter here. The since and until values
     * are turned into strings by the Retrofit instance's string converter, or by toString when
     * none is registered.
     */
    @GET("coverage/{lon};{lat}/trips/{id}")
    suspend fun getCoverageLonLatTripsId(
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
    ): Response<Trips>

    /**
     * Nests the trips collection under an arbitrary uri inside the coordinate coverage, for
     * example coverage/2.35;48.85/{uri}/trips. The uri is one encoded path value, so a uri made of
     * several segments joined by slashes would be sent with those slashes as %2F rather than as
     * separate segments.
     */
    @GET("coverage/{lon};{lat}/{uri}/trips")
    suspend fun getCoverageLonLatUriTrips(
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
    ): Response<Trips>

    /**
     * Combines the coordinate coverage, a nested uri and a trip id; lat, lon, uri and id are all
     * required and fill the four placeholders. The query set matches the other by-id calls and has
     * no filter.
     */
    @GET("coverage/{lon};{lat}/{uri}/trips/{id}")
    suspend fun getCoverageLonLatUriTripsId(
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
    ): Response<Trips>

    /**
     * Same collection query as the coordinate form, but the coverage is named by a region string
     * that is substituted and encoded into the first segment. Paging comes from start_page and
     * count, which are sent only when non-null.
     */
    @GET("coverage/{region}/trips")
    suspend fun getCoverageRegionTrips(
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
    ): Response<Trips>

    /**
     * Looks up one trip by id within a named region. Both region and id are encoded path values,
     * and the query set matches the other by-id calls, with no filter.
     */
    @GET("coverage/{region}/trips/{id}")
    suspend fun getCoverageRegionTripsId(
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
    ): Response<Trips>

    @GET("coverage/{region}/{uri}/trips")
    suspend fun getCoverageRegionUriTrips(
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
    ): Response<Trips>

    /**
     * Deepest path form: region, uri and id fill coverage/{region}/{uri}/trips/{id}. Path values
     * of . or .. are rejected by Retrofit instead of being resolved against the path. Every query
     * parameter is optional and left out when null.
     */
    @GET("coverage/{region}/{uri}/trips/{id}")
    suspend fun getCoverageRegionUriTripsId(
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
    ): Response<Trips>
}

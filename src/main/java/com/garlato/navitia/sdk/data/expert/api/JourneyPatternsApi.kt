/*
 * Declares Retrofit request bindings that fetch journey patterns from a coverage. The coverage is
 * found either by a longitude;latitude pair or by a region name, and the request can be scoped
 * under another object's uri or narrowed to one id. Retrofit generates the implementation: each
 * suspend call builds a GET request relative to the configured base URL and returns the raw
 * Response around a deserialized JourneyPatterns body. No state is kept between calls, and calls
 * can be made in any order. Every query argument defaults to null, and Retrofit leaves null ones
 * out, so a request carries only the options the caller sets.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.JourneyPatterns
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The eight methods form two groups of four that differ only in how the coverage is addressed, by
 * coordinates or by region. Within each group the paths go: collection, collection by id,
 * collection under a uri, and collection under a uri by id. Paths have no leading slash, so
 * Retrofit resolves them against the base URL, which must end in a slash for the coverage segment
 * to be appended. Many parameters share a type (start_page, count, depth and distance are all
 * Int?), so callers should pass them by name, because a positional mix-up still compiles.
 */
interface JourneyPatternsApi {

    /**
     * Lists journey patterns for the coverage found at a coordinate. Retrofit fills path
     * placeholders by annotation name, not by parameter order, so the URL puts longitude first
     * even though lat is declared first: lat = 48.85 and lon = 2.35 give
     * coverage/2.35;48.85/journey_patterns. Each list argument becomes one repeated query pair per
     * element, so forbiddenUris = ["a", "b"] adds forbidden_uris[] twice. An empty list adds
     * nothing, the same as null. since and until are turned into strings by a string converter
     * registered on the Retrofit instance, or by DateTime.toString if none handles them. Booleans
     * are sent as true or false.
     */
    @GET("coverage/{lon};{lat}/journey_patterns")
    suspend fun getCoverageLonLatJourneyPatterns(@Path("lat") lat: Double,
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
                                                 @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Fetches journey patterns by id from a coordinate-located coverage, with the same
     * JourneyPatterns return type as the list call. Unlike the list call it takes no filter
     * argument; the other query options are the same. The id fills a single path segment, and
     * because the Path annotation leaves encoded at its default of false, Retrofit percent-encodes
     * reserved characters in it. For example, lon = 2.35, lat = 48.85 and id = "p" give
     * coverage/2.35;48.85/journey_patterns/p.
     */
    @GET("coverage/{lon};{lat}/journey_patterns/{id}")
    suspend fun getCoverageLonLatJourneyPatternsId(@Path("lat") lat: Double,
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
                                                   @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Lists the journey patterns reached through another object, named by uri, inside a
     * coordinate-located coverage. For lon = 2.35, lat = 48.85 and uri = "u", the path is
     * coverage/2.35;48.85/u/journey_patterns. The uri is inserted as a path value and
     * percent-encoded by Retrofit, just like the coordinates and ids. This variant keeps the
     * filter parameter, so it takes the same query set as the unscoped list call.
     */
    @GET("coverage/{lon};{lat}/{uri}/journey_patterns")
    suspend fun getCoverageLonLatUriJourneyPatterns(@Path("lat") lat: Double,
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
                                                    @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Combines both narrowing steps for a coordinate-located coverage: the uri segment comes first
     * and the id segment last. lon = 2.35, lat = 48.85, uri = "u" and id = "p" give
     * coverage/2.35;48.85/u/journey_patterns/p. Like the other id lookups, it offers no filter
     * argument.
     */
    @GET("coverage/{lon};{lat}/{uri}/journey_patterns/{id}")
    suspend fun getCoverageLonLatUriJourneyPatternsId(@Path("lat") lat: Double,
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
                                                      @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Lists journey patterns for a coverage named by region instead of by coordinates, so region =
     * "r" gives coverage/r/journey_patterns. Apart from the coverage segment, the query options
     * match the coordinate-based list call, including filter and distance. Retrofit sends those
     * options only when they are non-null.
     */
    @GET("coverage/{region}/journey_patterns")
    suspend fun getCoverageRegionJourneyPatterns(@Path("region") region: String,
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
                                                 @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Fetches journey patterns by id within a region-named coverage. region = "r" and id = "p"
     * give coverage/r/journey_patterns/p. Like the coordinate-based id lookups, it takes no filter
     * argument and returns the same JourneyPatterns type as the list calls.
     */
    @GET("coverage/{region}/journey_patterns/{id}")
    suspend fun getCoverageRegionJourneyPatternsId(@Path("region") region: String,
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
                                                   @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * Lists the journey patterns reached through the object named by uri, inside a region-named
     * coverage. region = "r" and uri = "u" give coverage/r/u/journey_patterns. It is the region
     * counterpart of the coordinate-based uri listing and keeps the filter parameter.
     */
    @GET("coverage/{region}/{uri}/journey_patterns")
    suspend fun getCoverageRegionUriJourneyPatterns(@Path("region") region: String,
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
                                                    @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

    /**
     * The most specific region lookup: the region, uri and id segments fill the path in that
     * order, so "r", "u" and "p" give coverage/r/u/journey_patterns/p. As with every method here,
     * the Response return type means an HTTP error status does not throw. The caller must check
     * isSuccessful before reading the body, which is null on an error status. Network or
     * conversion failures still surface as exceptions from the suspend call.
     */
    @GET("coverage/{region}/{uri}/journey_patterns/{id}")
    suspend fun getCoverageRegionUriJourneyPatternsId(@Path("region") region: String,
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
                                                      @Query("tags[]") tags: List<String>? = null): Response<JourneyPatterns>

}

/*
 * Declares a Retrofit service of eight suspend GET calls that read journey pattern points from a
 * coverage. The coverage is addressed either by a `{lon};{lat}` pair or by a region name, and the
 * path can be narrowed to an object `{uri}`, a single `{id}`, or both. Every call returns
 * `Response<JourneyPatternPoints>`, so a non-2xx status comes back as an unsuccessful `Response`
 * with an error body, while transport failures are thrown from the suspend call. All query
 * parameters default to null, and Retrofit leaves a null query parameter out of the URL, so
 * callers send only the options they set.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.JourneyPatternPoints
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET

/**
 * Path values are bound by name, not by position. The Kotlin signatures take `lat` before `lon`,
 * but the URL puts longitude first, so `getCoverageLonLatJourneyPatternPoints(48.85, 2.35)`
 * requests `coverage/2.35;48.85/journey_pattern_points`. Path values are URL-encoded by default,
 * so a `uri` or `id` that contains a slash is sent as an encoded segment, not split into extra
 * segments. A parameter named with `[]`, such as `forbidden_uris[]` or `tags[]`, is repeated once
 * per list element. `since` and `until` are turned into text through a registered string
 * converter, or through `toString()` when none is registered. Only the four list calls accept
 * `filter`; the four `{id}` calls do not.
 */
interface JourneyPatternPointsApi {

    /**
     * Journey Pattern Points
     * Lists the journey pattern points of the coverage at the given coordinates.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{lon};{lat}/journey_pattern_points")
    suspend fun getCoverageLonLatJourneyPatternPoints(@retrofit2.http.Path("lat") lat: Double, @retrofit2.http.Path("lon") lon: Double, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("filter") filter: String? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey Pattern Point
     * Displays a specific journey pattern point.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{lon};{lat}/journey_pattern_points/{id}")
    suspend fun getCoverageLonLatJourneyPatternPointsId(@retrofit2.http.Path("lat") lat: Double, @retrofit2.http.Path("lon") lon: Double, @retrofit2.http.Path("id") id: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey-pattern Points
     * Lists the journey pattern points linked to the object [uri], in the coverage at the given coordinates.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{lon};{lat}/{uri}/journey_pattern_points")
    suspend fun getCoverageLonLatUriJourneyPatternPoints(@retrofit2.http.Path("lat") lat: Double, @retrofit2.http.Path("lon") lon: Double, @retrofit2.http.Path("uri") uri: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("filter") filter: String? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey-pattern Point
     * Displays a specific journey pattern point.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{lon};{lat}/{uri}/journey_pattern_points/{id}")
    suspend fun getCoverageLonLatUriJourneyPatternPointsId(@retrofit2.http.Path("lat") lat: Double, @retrofit2.http.Path("lon") lon: Double, @retrofit2.http.Path("uri") uri: String, @retrofit2.http.Path("id") id: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey Pattern Points
     * Lists the journey pattern points of the given region.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{region}/journey_pattern_points")
    suspend fun getCoverageRegionJourneyPatternPoints(@retrofit2.http.Path("region") region: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("filter") filter: String? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey Pattern Point
     * Displays a specific journey pattern point.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{region}/journey_pattern_points/{id}")
    suspend fun getCoverageRegionJourneyPatternPointsId(@retrofit2.http.Path("region") region: String, @retrofit2.http.Path("id") id: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey-pattern Points
     * Lists the journey pattern points linked to the object [uri] in the given region.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{region}/{uri}/journey_pattern_points")
    suspend fun getCoverageRegionUriJourneyPatternPoints(@retrofit2.http.Path("region") region: String, @retrofit2.http.Path("uri") uri: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("filter") filter: String? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

    /**
     * Journey-pattern Point
     * Displays a specific journey pattern point.
     * @return [Response] < [JourneyPatternPoints] >
     */
    @GET("coverage/{region}/{uri}/journey_pattern_points/{id}")
    suspend fun getCoverageRegionUriJourneyPatternPointsId(@retrofit2.http.Path("region") region: String, @retrofit2.http.Path("uri") uri: String, @retrofit2.http.Path("id") id: String, @retrofit2.http.Query("start_page") startPage: Int? = null, @retrofit2.http.Query("count") count: Int? = null, @retrofit2.http.Query("depth") depth: Int? = null, @retrofit2.http.Query("forbidden_id[]") forbiddenId: List<String>? = null, @retrofit2.http.Query("forbidden_uris[]") forbiddenUris: List<String>? = null, @retrofit2.http.Query("external_code") externalCode: String? = null, @retrofit2.http.Query("headsign") headsign: String? = null, @retrofit2.http.Query("show_codes") showCodes: Boolean? = null, @retrofit2.http.Query("odt_level") odtLevel: String? = null, @retrofit2.http.Query("data_freshness") dataFreshness: String? = null, @retrofit2.http.Query("distance") distance: Int? = null, @retrofit2.http.Query("since") since: DateTime? = null, @retrofit2.http.Query("until") until: DateTime? = null, @retrofit2.http.Query("disable_geojson") disableGeojson: Boolean? = null, @retrofit2.http.Query("disable_disruption") disableDisruption: Boolean? = null, @retrofit2.http.Query("tags[]") tags: List<String>? = null): Response<JourneyPatternPoints>

}

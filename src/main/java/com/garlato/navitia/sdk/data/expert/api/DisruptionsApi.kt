/*
 * Declares the Retrofit endpoints that fetch disruption lists, or one disruption by id, for a
 * coverage area given either as a longitude;latitude pair or as a region name, optionally narrowed
 * to an object uri inside that area. Each method is a suspend call returning
 * Response<Disruptions>, so a non-2xx HTTP status arrives as a Response to inspect rather than as
 * an exception, while transport failures still throw. All eight share one set of optional query
 * parameters: a null argument leaves that parameter out of the URL, so callers pass only what they
 * need.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Disruptions
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DisruptionsApi {
    /**
     * The path puts {lon} before {lat}, while the method takes lat first, so named arguments are
     * the surest way to avoid swapping them. With lat = 48.85 and lon = 2.35, the doubles are
     * turned into text and the request path becomes coverage/2.35;48.85/disruptions. List
     * parameters whose names end in [] repeat once per element: forbiddenId = listOf("a", "b")
     * yields forbidden_id[]=a&forbidden_id[]=b, and an empty list adds nothing. since and until
     * are DateTime values made into text by the Retrofit instance's string converter, which by
     * default is toString.
     */
    @GET("coverage/{lon};{lat}/disruptions")
    suspend fun getCoverageLonLatDisruptions(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * Fetches one disruption by id under a coordinate coverage and still returns the Disruptions
     * wrapper type, not a single item. Unlike the list form it has no filter parameter, so a
     * filter cannot be sent on this path. The id is an encoded path segment, so a slash inside it
     * is sent as %2F instead of starting a new segment.
     */
    @GET("coverage/{lon};{lat}/disruptions/{id}")
    suspend fun getCoverageLonLatDisruptionsId(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    @GET("coverage/{lon};{lat}/{uri}/disruptions")
    suspend fun getCoverageLonLatUriDisruptions(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("uri") uri: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * Combines the object uri and disruption id under a coordinate coverage; the three path values
     * fill the template in the order lon, lat, uri, id regardless of argument order. Like the
     * other id lookups, it takes no filter query parameter.
     */
    @GET("coverage/{lon};{lat}/{uri}/disruptions/{id}")
    suspend fun getCoverageLonLatUriDisruptionsId(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("uri") uri: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * Same query set as the coordinate list call, but the coverage is picked by the region string
     * placed directly after coverage/. An empty region would leave the path as
     * coverage//disruptions, so callers should supply a non-empty value.
     */
    @GET("coverage/{region}/disruptions")
    suspend fun getCoverageRegionDisruptions(@Path("region") region: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * Looks up a single disruption by id within a named region, again without a filter parameter;
     * paging fields such as start_page and count can still be passed, though they only shape the
     * wrapper that comes back.
     */
    @GET("coverage/{region}/disruptions/{id}")
    suspend fun getCoverageRegionDisruptionsId(@Path("region") region: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * Lists disruptions for one object uri inside a named region; this and the coordinate form at
     * the uri level are the only list calls scoped below the whole coverage, and both accept
     * filter together with tags[].
     */
    @GET("coverage/{region}/{uri}/disruptions")
    suspend fun getCoverageRegionUriDisruptions(@Path("region") region: kotlin.String, @Path("uri") uri: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

    /**
     * The most specific path: region, object uri and disruption id, each encoded as its own
     * segment. It mirrors the coordinate version's query set exactly, including the absence of
     * filter, so a new query parameter added to one lookup usually needs adding to all eight
     * methods to keep them aligned.
     */
    @GET("coverage/{region}/{uri}/disruptions/{id}")
    suspend fun getCoverageRegionUriDisruptionsId(@Path("region") region: kotlin.String, @Path("uri") uri: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null, @Query("original_id") originalId: kotlin.String? = null): Response<Disruptions>

}

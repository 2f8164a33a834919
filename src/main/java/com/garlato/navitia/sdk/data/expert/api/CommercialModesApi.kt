/*
 * Declares Retrofit GET endpoints that fetch commercial modes for a coverage area, which is
 * addressed either by a longitude;latitude pair or by a region name. Each addressing form has four
 * variants: the whole collection, one item by id, the collection under another object's uri, and
 * one item under that uri. Retrofit builds the implementation, so these signatures are the whole
 * contract, and every method must be called from a coroutine. Each method returns
 * Response<CommercialModes>, so a non-2xx status does not throw; callers check isSuccessful and
 * body, while network failures still surface as exceptions.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.CommercialModes
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All methods share the same optional query set, and each defaults to null so Retrofit leaves it
 * out of the URL. List parameters add one query pair per element, so an empty list adds nothing.
 * Booleans go out as true or false. DateTime values are turned into strings by the Retrofit
 * instance's converters, or by toString when none applies.
 */
interface CommercialModesApi {

    /**
     * Retrofit fills path placeholders by name, not by argument order, so longitude comes first in
     * the URL even though lat is declared first. With lat = 48.85 and lon = 2.35 the path is
     * coverage/2.35;48.85/commercial_modes. The semicolon is literal template text, and each
     * Double comes from its string form.
     */
    @GET("coverage/{lon};{lat}/commercial_modes")
    suspend fun getCoverageLonLatCommercialModes(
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
    ) : Response<CommercialModes>

    /**
     * Targets a single commercial mode by id at the coordinate coverage, and takes no filter
     * argument, unlike the collection form. The id is a non-encoded path value, so Retrofit
     * percent-encodes reserved characters in it, and a slash inside the id does not add a path
     * segment.
     */
    @GET("coverage/{lon};{lat}/commercial_modes/{id}")
    suspend fun getCoverageLonLatCommercialModesId(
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
    ) : Response<CommercialModes>

    /**
     * Lists the commercial modes reached through another object at the coordinate coverage. The
     * uri is inserted as a single encoded path value, so a uri containing slashes is sent with
     * each slash percent-encoded rather than as separate segments. Callers that need a
     * multi-segment uri must account for this.
     */
    @GET("coverage/{lon};{lat}/{uri}/commercial_modes")
    suspend fun getCoverageLonLatUriCommercialModes(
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
    ) : Response<CommercialModes>

    /**
     * Combines the coordinate coverage, a parent uri and a single id, which gives the most
     * specific path in the interface. Like the other id forms, it takes no filter query.
     */
    @GET("coverage/{lon};{lat}/{uri}/commercial_modes/{id}")
    suspend fun getCoverageLonLatUriCommercialModesId(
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
    ) : Response<CommercialModes>

    /**
     * Uses a region name in place of coordinates for the coverage segment, which makes it the
     * simplest form to call. It accepts the same paging arguments, start_page and count, and the
     * same filters as the coordinate collection form.
     */
    @GET("coverage/{region}/commercial_modes")
    suspend fun getCoverageRegionCommercialModes(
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
    ) : Response<CommercialModes>

    /**
     * Fetches one commercial mode by id within a named region. The result type is still
     * CommercialModes, the collection wrapper, so callers read the item from that wrapper rather
     * than from a single-object type.
     */
    @GET("coverage/{region}/commercial_modes/{id}")
    suspend fun getCoverageRegionCommercialModesId(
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
    ) : Response<CommercialModes>

    /**
     * Lists the commercial modes under another object's uri inside a named region. The region and
     * uri are both encoded path values, and filter and tags can narrow the results further.
     */
    @GET("coverage/{region}/{uri}/commercial_modes")
    suspend fun getCoverageRegionUriCommercialModes(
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
    ) : Response<CommercialModes>

    /**
     * Is the region-based counterpart of the coordinate uri-and-id form: region, uri and id all
     * fill path segments, and no filter query is offered.
     */
    @GET("coverage/{region}/{uri}/commercial_modes/{id}")
    suspend fun getCoverageRegionUriCommercialModesId(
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
    ) : Response<CommercialModes>

}

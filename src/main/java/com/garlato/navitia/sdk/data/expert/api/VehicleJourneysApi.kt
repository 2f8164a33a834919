/*
 * Declares the Retrofit endpoints that fetch vehicle journeys over HTTP. Each call suspends until
 * the reply arrives and yields a Response wrapping a VehicleJourneys body. The nine methods differ
 * only in how the path scopes the request: by a lon;lat coordinate, by a region string, or by
 * neither, optionally narrowed further by a uri segment and a single id. Every query parameter
 * defaults to null, and Retrofit leaves null query parameters out of the URL, so a caller names
 * only the filters it needs. No state is kept between calls, and the calls can be made in any
 * order.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.VehicleJourneys
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations when the interface is passed to
 * Retrofit.create. The paths have no leading slash, so they resolve relative to the base URL,
 * which Retrofit requires to end in "/". A non-2xx status does not throw: body() is null and
 * errorBody() carries the payload. Transport failures surface as exceptions thrown from the
 * suspend call.
 */
interface VehicleJourneysApi {

    /**
     * Path placeholders bind by name, not by parameter position, so the URL puts longitude first
     * even though lat is declared first: lat=48.85 and lon=2.35 yield
     * coverage/2.35;48.85/{uri}/vehicle_journeys. Each element of a list parameter becomes its own
     * repeated key, so tags=listOf("a","b") sends tags[] twice, and an empty list adds nothing.
     * Int and Boolean values are written as text, as in count=25 or show_codes=true. since and
     * until go through the string converter registered on the Retrofit instance, or toString()
     * when no converter handles DateTime.
     */
    @GET("coverage/{lon};{lat}/{uri}/vehicle_journeys")
    suspend fun getCoverageLonLatUriVehicleJourneys(
        @Path(value = "lat") lat: Double,
        @Path(value = "lon") lon: Double,
        @Path(value = "uri") uri: String,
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
    ): Response<VehicleJourneys>

    /**
     * Uses the same coordinate and uri scoping as the method above, with one more path value for
     * the id. Unlike the collection form, it has no filter parameter, so a filter string cannot be
     * sent on this path. The uri and id values are URL-encoded as they are inserted, so reserved
     * characters in them do not split the path into extra segments.
     */
    @GET("coverage/{lon};{lat}/{uri}/vehicle_journeys/{id}")
    suspend fun getCoverageLonLatUriVehicleJourneysId(
        @Path(value = "lat") lat: Double,
        @Path(value = "lon") lon: Double,
        @Path(value = "uri") uri: String,
        @Path(value = "id") id: String,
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
    ): Response<VehicleJourneys>

    /**
     * Omits the uri segment, so only the lon;lat pair narrows the request; for example, lon=2.35
     * and lat=48.85 give coverage/2.35;48.85/vehicle_journeys. Its query parameters match the uri
     * form above one for one, including filter.
     */
    @GET("coverage/{lon};{lat}/vehicle_journeys")
    suspend fun getCoverageLonLatVehicleJourneys(
        @Path(value = "lat") lat: Double,
        @Path(value = "lon") lon: Double,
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
    ): Response<VehicleJourneys>

    /**
     * Places the id directly under the coordinate, with no uri segment in between. Like the other
     * id forms, it accepts no filter. Every other query parameter behaves as in the collection
     * methods, and each is left out when null.
     */
    @GET("coverage/{lon};{lat}/vehicle_journeys/{id}")
    suspend fun getCoverageLonLatVehicleJourneysId(
        @Path(value = "lat") lat: Double,
        @Path(value = "lon") lon: Double,
        @Path(value = "id") id: String,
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
    ): Response<VehicleJourneys>

    /**
     * Replaces the coordinate pair with a single region path value, which is inserted as one
     * encoded segment. With region="r1" and uri="u", the request path is
     * coverage/r1/u/vehicle_journeys. The full query set, including filter, is the same as in the
     * coordinate forms.
     */
    @GET("coverage/{region}/{uri}/vehicle_journeys")
    suspend fun getCoverageRegionUriVehicleJourneys(
        @Path(value = "region") region: String,
        @Path(value = "uri") uri: String,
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
    ): Response<VehicleJourneys>

    /**
     * This is the most specific region path, combining region, uri and id as three separately
     * encoded segments. As with the other id methods, there is no filter parameter.
     */
    @GET("coverage/{region}/{uri}/vehicle_journeys/{id}")
    suspend fun getCoverageRegionUriVehicleJourneysId(
        @Path(value = "region") region: String,
        @Path(value = "uri") uri: String,
        @Path(value = "id") id: String,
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
    ): Response<VehicleJourneys>

    /**
     * Narrows the request by region alone, for example coverage/r1/vehicle_journeys. The query
     * parameters are the same as in every other collection form, so code that fills them can be
     * shared across these methods.
     */
    @GET("coverage/{region}/vehicle_journeys")
    suspend fun getCoverageRegionVehicleJourneys(
        @Path(value = "region") region: String,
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
    ): Response<VehicleJourneys>

    /**
     * Puts the id directly under the region, with no uri segment. Apart from the path, its
     * parameters match the other id forms, and none of them includes filter.
     */
    @GET("coverage/{region}/vehicle_journeys/{id}")
    suspend fun getCoverageRegionVehicleJourneysId(
        @Path(value = "region") region: String,
        @Path(value = "id") id: String,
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
    ): Response<VehicleJourneys>

    /**
     * Has no coverage prefix, so the request goes to the base URL plus vehicle_journeys, and only
     * the query parameters shape it. Calling it with no arguments sends the bare path with no
     * query string at all.
     */
    @GET("vehicle_journeys")
    suspend fun getVehicleJourneys(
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
    ): Response<VehicleJourneys>
}

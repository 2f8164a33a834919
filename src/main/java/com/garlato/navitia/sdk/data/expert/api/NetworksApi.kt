/*
 * Declares a Retrofit service whose methods a Retrofit instance turns into HTTP GET calls for
 * transit network collections, each resolved against its base URL. The nine suspend methods differ
 * only in scope: a longitude;latitude pair, a region string, or no scope at all, optionally
 * narrowed by a parent uri segment, a single id, or both. They share one optional query set,
 * except that only the five forms without an id accept filter. Retrofit drops any query argument
 * left null, so callers set only what they need. Each call yields a Response wrapping Networks, so
 * non-2xx statuses come back as values rather than exceptions.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Networks
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints returning network collections, by coordinates, by region or globally.
 */
interface NetworksApi {
    /**
     * Parameters are declared lat then lon, but the template puts lon first, and Retrofit fills
     * placeholders by name. With lat = 48.85, lon = 2.35 and no custom string converter, the path
     * becomes coverage/2.35;48.85/networks. Callers passing arguments by position must keep lat
     * first or the coordinates swap silently. List queries such as forbidden_id[],
     * forbidden_uris[] and tags[] are written once per element, so two tags give two tags[] pairs,
     * and an empty list adds nothing.
     */
    @GET("coverage/{lon};{lat}/networks")
    suspend fun getCoverageLonLatNetworks(@Path(value = "lat") lat: Double, @Path(value = "lon") lon: Double, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "filter") filter: String? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Uses the same coordinate scoping plus an id segment for one network. Retrofit
     * percent-encodes the id because encoded is left false. This form has no filter parameter, so
     * no filter query can be sent on this route. The result is still typed as the Networks
     * collection.
     */
    @GET("coverage/{lon};{lat}/networks/{id}")
    suspend fun getCoverageLonLatNetworksId(@Path(value = "lat") lat: Double, @Path(value = "lon") lon: Double, @Path(value = "id") id: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Places a caller-supplied uri segment between the coordinates and networks, so the list is
     * requested under that object's path. The uri is encoded as a path value like lat and lon.
     * Keep it a single object reference rather than a prebuilt path. The filter query remains
     * available here, as in the other collection forms.
     */
    @GET("coverage/{lon};{lat}/{uri}/networks")
    suspend fun getCoverageLonLatUriNetworks(@Path(value = "lat") lat: Double, @Path(value = "lon") lon: Double, @Path(value = "uri") uri: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "filter") filter: String? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Is the most specific coordinate form, filling four placeholders. Named arguments may appear
     * in any order because each is bound by name. Positional calls must follow lat, lon, uri, id,
     * even though the URL reads lon;lat. There is no filter parameter on this route.
     */
    @GET("coverage/{lon};{lat}/{uri}/networks/{id}")
    suspend fun getCoverageLonLatUriNetworksId(@Path(value = "lat") lat: Double, @Path(value = "lon") lon: Double, @Path(value = "uri") uri: String, @Path(value = "id") id: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Puts the region string where the coordinate pair would be, so this and the three forms below
     * need a known region rather than a position. since and until are DateTime values turned into
     * strings by the Retrofit instance's converters; with none registered, Joda's ISO-8601
     * toString text is sent. The distance value is passed through unchanged as an integer.
     */
    @GET("coverage/{region}/networks")
    suspend fun getCoverageRegionNetworks(@Path(value = "region") region: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "filter") filter: String? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Combines the region scope with an id segment for one network. Like the other id routes, it
     * takes no filter parameter. Every query argument defaults to null, so a call with only region
     * and id sends a bare path with no query string.
     */
    @GET("coverage/{region}/networks/{id}")
    suspend fun getCoverageRegionNetworksId(@Path(value = "region") region: String, @Path(value = "id") id: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Adds a uri segment after the region, mirroring the coordinate uri form. filter is still
     * accepted. start_page and count are passed as given, so paging through a large result means
     * calling again with a higher start_page while keeping count fixed.
     */
    @GET("coverage/{region}/{uri}/networks")
    suspend fun getCoverageRegionUriNetworks(@Path(value = "region") region: String, @Path(value = "uri") uri: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "filter") filter: String? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Is the most specific region form: region, uri and id are all required, non-null path values.
     * There is no filter parameter. Passing an empty string for any of them collapses that segment
     * and changes which route the server sees.
     */
    @GET("coverage/{region}/{uri}/networks/{id}")
    suspend fun getCoverageRegionUriNetworksId(@Path(value = "region") region: String, @Path(value = "uri") uri: String, @Path(value = "id") id: String, @Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
    /**
     * Has no path values, so the request goes to networks under the base URL alone. Because the
     * template has no leading slash, Retrofit appends it to the base URL's path, which must end in
     * a slash. Only query arguments, filter among them, shape this unscoped request.
     */
    @GET("networks")
    suspend fun getNetworks(@Query(value = "start_page") startPage: Int? = null, @Query(value = "count") count: Int? = null, @Query(value = "depth") depth: Int? = null, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null, @Query(value = "external_code") externalCode: String? = null, @Query(value = "headsign") headsign: String? = null, @Query(value = "show_codes") showCodes: Boolean? = null, @Query(value = "odt_level") odtLevel: String? = null, @Query(value = "data_freshness") dataFreshness: String? = null, @Query(value = "distance") distance: Int? = null, @Query(value = "since") since: DateTime? = null, @Query(value = "until") until: DateTime? = null, @Query(value = "disable_geojson") disableGeojson: Boolean? = null, @Query(value = "disable_disruption") disableDisruption: Boolean? = null, @Query(value = "filter") filter: String? = null, @Query(value = "tags[]") tags: List<String>? = null, @Query(value = "original_id") originalId: String? = null,): Response<Networks>
    
}

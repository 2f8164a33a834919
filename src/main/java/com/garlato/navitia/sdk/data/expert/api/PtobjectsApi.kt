package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.PtObjects
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All calls here are relative paths with no leading slash, so Retrofit resolves them against the
 * base URL and keeps its path. The base URL must end in "/". In getCoverageLonLatPtObjects the
 * declared order is lat then lon, but the path puts longitude first. With lat = 48.85 and lon =
 * 2.35 the request path is "coverage/2.35;48.85/pt_objects". A positional call with the numbers
 * swapped builds a different coordinate without any error, so named arguments are the safer habit.
 * Every query argument defaults to null, and Retrofit leaves a null query value out of the URL
 * entirely. An empty string is not null, so q = "" is still sent as "q=". A list such as type or
 * adminUri becomes one repeated parameter per element, for example "type[]=stop_area&type[]=poi".
 * An empty list adds nothing. Because the functions suspend and return Response, an HTTP error
 * status comes back as a response with isSuccessful false instead of throwing.
 */
interface PtobjectsApi {
    /**
     * given a position, return the nearest ptobjects.
     *
     * Note: depending on the value set in `type[]` the list of acceptable PT objects is different.  Be careful: types not listed and related to public transport networks are private data.
     *
     * @param lat See [latitude parameter](#latitude).
     * @param lon See [longitude parameter](#longitude).
     * @param q terms used to look if there is any objects containing these terms. the term is cut into words ("10 rue henard" will become 10, rue and henard) and the result will be the objects matching all therms or the start of all therms with a maximum of -1 errors  the objects codes will be sorted by importance if the query matches exactly a name (of stop_area, route, line, ...) the objects having this name will be displayed first   This parameter is not compatible with type[] other than stop_area, address, poi    Note: for this service the scope of object and the search are very different. For example, with this parameter, objects found by  their codes are not the same different objects with the same name would be return and returned an object is not alone (synonyms, equivalent code in other public transport systems)  &nbsp; &nbsp;
     * @param type Type of PT Object to search for. Be careful: types not listed and related to public transport networks are private data.
     * @param count Number of objects requested by page
     * @param adminUri Restrict objects in the perimeter of the asked administrative region (by its uri)
     * @param depth Shape level of detail for administrative objects
     * @param disableGeojson Ignore geojson field in response
     * @param disableDisruption Ignore disruptions fields in the response
     * @param filter Filter your objects (we only have stop area filter for the moment)
     * @return [PtObjects]
     */
    @GET("coverage/{lon};{lat}/pt_objects")
    suspend fun getCoverageLonLatPtObjects(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("q") q: kotlin.String? = null,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("admin_uri[]") adminUri: kotlin.collections.List<kotlin.String>? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null
    ): Response<PtObjects>

    /**
     * List public transport objects on coverage. - Search for public transport objects with given terms. - Search for public transport objects around a coordinate. - List public transport objects filtering by authorized type.
     *
     * Note: depending on the value set in `type[]` the list of acceptable PT objects is different.  Be careful: types not listed and related to public transport networks are private data.
     *
     * @param region See [region parameter](#region-affected-by-covered-area).
     * @param q terms used to look if there is any objects containing these terms. the term is cut into words (\&quot;10 rue henard\&quot; will become 10, rue and henard) and the result will be the objects matching all therms or the start of all therms with a maximum of -1 errors  the objects codes will be sorted by importance if the query matches exactly a name (of stop_area, route, line, ...) the objects having this name will be displayed first   This parameter is not compatible with type[] other than stop_area, address, poi    Note: for this service the scope of object and the search are very different. For example, with this parameter, objects found by  their codes are not the same different objects with the same name would be return and returned an object is not alone (synonyms, equivalent code in other public transport systems)  &nbsp; &nbsp;
     * @param type Type of PT Object to search for. Be careful: types not listed and related to public transport networks are private data.
     * @param count Number of objects requested by page
     * @param adminUri Restrict objects in the perimeter of the asked administrative region (by its uri)
     * @param depth Shape level of detail for administrative objects
     * @param disableGeojson Ignore geojson field in response
     * @param disableDisruption Ignore disruptions fields in the response
     * @param filter Filter your objects (we only have stop area filter for the moment)
     * @return [PtObjects]
     */
    @GET("coverage/{region}/pt_objects")
    suspend fun getCoverageRegionPtObjects(
        @Path("region") region: kotlin.String,
        @Query("q") q: kotlin.String? = null,
        @Query("type[]") type: kotlin.collections.List<kotlin.String>? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("admin_uri[]") adminUri: kotlin.collections.List<kotlin.String>? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null
    ): Response<PtObjects>
}

package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Places
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the text and area searches that return Places. The coverage is chosen in
 * one of three ways: by a lon;lat pair, by a region id, or by no coverage segment at all.
 * Parameters left null are dropped from the query string. Each list parameter (type[],
 * admin_uri[], shape_scope[]) repeats its bracketed key once per element. For example, type =
 * listOf("stop_area", "address") gives "type[]=stop_area&type[]=address". The from value is a
 * plain string and is sent as given, with no check that it is a valid coordinate.
 */
interface PlacesApi {

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this  point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     *
     * Enter the letters of the search in the parameter q.
     * @param q The filter to find a ressource
     * @param type Allows to filter the types of objects returned
     * @param count Number of objects on the page
     * @param adminUri Filters place by admin_uri
     * @param depth Number of additional levels
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param from Latitude/longitude
     * @param shape Area whose edges are defined from coordinates pairs
     * @param shapeScope Geographic area used to perform the search, and / or match the object
     * @param placesProximityRadius Object limit size search
     * @param lat Latitude
     * @param lon Longitude
     */
    @GET("coverage/{lon};{lat}/places")
    suspend fun getCoverageLonLatPlaces(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("q") q: String? = null,
        @Query("type[]") type: List<String>? = null,
        @Query("count") count: Int? = null,
        @Query("admin_uri[]") adminUri: List<String>? = null,
        @Query("depth") depth: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("from") from: String? = null,
        @Query("shape") shape: String? = null,
        @Query("shape_scope[]") shapeScope: List<String>? = null,
        @Query("places_proximity_radius") placesProximityRadius: Float? = null
    ): Response<Places>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this  point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     *
     * Enter the letters of the search in the parameter q.
     * @param q The filter to find a ressource
     * @param type Allows to filter the types of objects returned
     * @param count Number of objects on the page
     * @param adminUri Filters place by admin_uri
     * @param depth Number of additional levels
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param from Latitude/longitude
     * @param shape Area whose edges are defined from coordinates pairs
     * @param shapeScope Geographic area used to perform the search, and / or match the object
     * @param placesProximityRadius Object limit size search
     * @param region Region ID
     */
    @GET("coverage/{region}/places")
    suspend fun getCoverageRegionPlaces(
        @Path("region") region: String,
        @Query("q") q: String? = null,
        @Query("type[]") type: List<String>? = null,
        @Query("count") count: Int? = null,
        @Query("admin_uri[]") adminUri: List<String>? = null,
        @Query("depth") depth: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("from") from: String? = null,
        @Query("shape") shape: String? = null,
        @Query("shape_scope[]") shapeScope: List<String>? = null,
        @Query("places_proximity_radius") placesProximityRadius: Float? = null
    ): Response<Places>

    /**
     * Search for an object, either an administrative region, a stop area or an address.
     *
     * The object is located using one parameter which is a real location on a map, it can be an administrative region, a stop area or a simple address
     * @param q The filter to find a ressource
     * @param type Allows to filter the types of objects returned
     * @param count Number of objects on the page
     * @param adminUri Filters place by admin_uri
     * @param depth Number of additional levels
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param from Latitude/longitude
     * @param shape Area whose edges are defined from coordinates pairs
     * @param shapeScope Geographic area used to perform the search, and / or match the object
     * @param placesProximityRadius Object limit size search
     */
    @GET("places")
    suspend fun getPlaces(
        @Query("q") q: String? = null,
        @Query("type[]") type: List<String>? = null,
        @Query("count") count: Int? = null,
        @Query("admin_uri[]") adminUri: List<String>? = null,
        @Query("depth") depth: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("from") from: String? = null,
        @Query("shape") shape: String? = null,
        @Query("shape_scope[]") shapeScope: List<String>? = null,
        @Query("places_proximity_radius") placesProximityRadius: Float? = null
    ): Response<Places>

}

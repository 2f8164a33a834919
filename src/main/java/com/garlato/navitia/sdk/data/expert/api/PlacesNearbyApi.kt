package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.PlacesNearby
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the places_nearby search, which returns PlacesNearby rather than Places.
 * Its six methods send the same query parameters and differ only in how the path names the centre.
 * The centre can be a coord or coords lon;lat pair, a coverage lon;lat pair, or a coverage region,
 * and both coverage forms can add an object uri segment before places_nearby. The method bodies
 * here do not check that these choices agree with one another. Every query parameter defaults to
 * null, and Retrofit leaves a null parameter out of the URL, so the server default applies. The
 * two Boolean switches are sent as the strings "true" or "false" when they are set. The methods
 * are suspend functions, so each one must be called from a coroutine, and HTTP errors are reported
 * through the returned Response.
 */
interface PlacesNearbyApi {

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the response have a lot of fields
     * @param lat Latitude
     * @param lon Longitude
     */
    @GET("coord/{lon};{lat}/places_nearby")
    suspend fun getCoordLonLatPlacesNearby(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param lat Latitude
     * @param lon Longitude
     */
    @GET("coords/{lon};{lat}/places_nearby")
    suspend fun getCoordsLonLatPlacesNearby(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param lat Latitude
     * @param lon Longitude
     */
    @GET("coverage/{lon};{lat}/places_nearby")
    suspend fun getCoverageLonLatPlacesNearby(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param lat Latitude
     * @param lon Longitude
     * @param uri Object id
     */
    @GET("coverage/{lon};{lat}/{uri}/places_nearby")
    suspend fun getCoverageLonLatUriPlacesNearby(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri") uri: String,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param region Region ID
     */
    @GET("coverage/{region}/places_nearby")
    suspend fun getCoverageRegionPlacesNearby(
        @Path("region") region: String,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

    /**
     * Search for an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     * @param type Allows to filter the types of objects returned
     * @param filter Filter used on objects which have coordinates
     * @param distance Distance in meters from the place to return objects
     * @param count Number of objects on the page
     * @param depth Number of additional levels
     * @param startPage Number the page
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the response have a field geojson which contain cplaces coordinates
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param region Region ID
     * @param uri Object id
     */
    @GET("coverage/{region}/{uri}/places_nearby")
    suspend fun getCoverageRegionUriPlacesNearby(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Query("type[]") type: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("count") count: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<PlacesNearby>

}

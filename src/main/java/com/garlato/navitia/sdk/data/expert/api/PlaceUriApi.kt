package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Places
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the place lookup endpoints that take an object id. Each call suspends,
 * and a non-2xx status comes back as a Response with isSuccessful false, not as a thrown
 * exception, so callers must check the status before reading the body. Every query parameter
 * defaults to null, and Retrofit leaves a null query parameter out of the URL, so the server
 * default applies to anything not passed. A list passed to add_poi_infos[] is sent as one repeated
 * key per element, and an empty list adds no key at all. Path values are URL-encoded, so an id
 * such as "admin:123456" is sent as one path segment and cannot add extra segments.
 */
interface PlaceUriApi {

    /**
     * Retrieve an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     *
     * The distance displayed is between the id specified and the point of latitude/longitude.
     *
     * If the secundary identification is indicated, the id must correspond to the pattern “\w+:[A-Z0-9]+” for example “admin:123456”.
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the responses have a field geojson which contain coordinates of places
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param lat Latitude
     * @param lon Longitude
     * @param id Specific object id, can be an administrative, public transport or place uri
     */
    @GET("coverage/{lon};{lat}/places/{id}")
    suspend fun getCoverageLonLatPlacesId(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("id") id: String,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<Places>

    /**
     * Retrieve an object, either an administrative region, a stop area or an address. This object is located using 2 parameters.
     *
     * The first is geographical coordinates to calculate distance between this point and the center of the last_access of the object. The second is a maximum distance for the given radius.
     *
     * The distance displayed is between the id specified and the point of latitude/longitude.
     *
     * If the secundary identification is indicated, the id must correspond to the pattern “\w+:[A-Z0-9]+” for example “admin:123456”.
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the responses have a field geojson which contain coordinates of places
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param region Region ID
     * @param id Specific object id, can be an administrative, public transport or place uri
     */
    @GET("coverage/{region}/places/{id}")
    suspend fun getCoverageRegionPlacesId(
        @Path("region") region: String,
        @Path("id") id: String,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<Places>

    /**
     * Retrieve an object, either an administrative region, a stop area or an address.
     *
     * The object is located using one parameter which is a real location on a map, it can be an administrative region, a stop area or a simple address
     * @param bssStands The response has a field bss_stands which contains the number of free bike and free station of the stations (can be very slow)
     * @param addPoiInfos This parameter allows you to add the information about amenities: opening hours, capacity, physical_mode ...
     * @param disableGeojson The places entries of the responses have a field geojson which contain coordinates of places
     * @param disableDisruption The disruptions entries of the responses have a lot of fields
     * @param id Specific object id, can be an administrative, public transport or place uri
     */
    @GET("places/{id}")
    suspend fun getPlacesId(
        @Path("id") id: String,
        @Query("bss_stands") bssStands: Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("disable_disruption") disableDisruption: Boolean? = null
    ): Response<Places>

}

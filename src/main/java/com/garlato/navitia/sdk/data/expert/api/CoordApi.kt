package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.DictAddresses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service for reverse geocoding a coordinate. As in the other services, the path puts
 * longitude first ("{lon};{lat}") while the arguments list lat first, so a point at lat 48.85, lon
 * 2.35 is requested as "coord/2.35;48.85/". The coord and coords forms are parallel routes
 * returning the same DictAddresses type. In the region variants the region argument sits between
 * lat and lon, so positional calls are easy to get wrong. A non-success status comes back as a
 * Response with a null body rather than an exception.
 */
interface CoordApi {
    /**
     * Return the address information for the coordinate.
     *
     * @return [Response]<[DictAddresses]>
     */
    @GET("coord/{lon};{lat}/")
    suspend fun getCoordLonLat(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double): Response<DictAddresses>

    /**
     * Return the address information for the coordinate.
     *
     * @return [Response]<[DictAddresses]>
     */
    @GET("coords/{lon};{lat}/")
    suspend fun getCoordsLonLat(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double): Response<DictAddresses>

    /**
     * Return the address information for the coordinate.
     *
     * @return [Response]<[DictAddresses]>
     */
    @GET("coverage/{region}/coord/{lon};{lat}/addresses")
    suspend fun getCoverageRegionCoordLonLatAddresses(@Path("lat") lat: kotlin.Double, @Path("region") region: kotlin.String, @Path("lon") lon: kotlin.Double): Response<DictAddresses>

    /**
     * Return the address information for the coordinate.
     *
     * @return [Response]<[DictAddresses]>
     */
    @GET("coverage/{region}/coords/{lon};{lat}/addresses")
    suspend fun getCoverageRegionCoordsLonLatAddresses(@Path("lat") lat: kotlin.Double, @Path("region") region: kotlin.String, @Path("lon") lon: kotlin.Double): Response<DictAddresses>

}

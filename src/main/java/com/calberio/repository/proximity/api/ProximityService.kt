/*
 * Retrofit declarations for proximity and map-point requests. Each call suspends and returns the
 * raw Response, so an HTTP error status arrives as an unsuccessful Response that the caller must
 * check, not as an exception.
 */
package com.calberio.repository.proximity.api

import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import com.calberio.webservice.proximity.data.ProximityPointResponses
import com.calberio.webservice.proximity.data.ProximityResponses

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Proximity endpoints of the network (appId): what is around a point, and the points of the map.
 */
public interface ProximityService {

    /**
     * limit is nullable, and Retrofit omits a query parameter whose value is null, which leaves
     * the count to the server.
     */
    @GET("networks/{appId}/proximities")
    public suspend fun getProximitiesAsync(
        @Path("appId") appId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("limit") limit: Int?
    ): Response<ProximityResponses>

    /**
     * With a null limit, this call sends only the appId path and no query string.
     */
    @GET("networks/{appId}/mappoints/all")
    public suspend fun getAllMapPointsAsync(
        @Path("appId") appId: Int,
        @Query("limit") limit: Int?
    ): Response<ProximityPointResponses>

    /**
     * bounds are the corners of the visible map, each as "lat,lng".
     */
    @GET("networks/{appId}/mappoints")
    public suspend fun getMapPointsAsync(
        @Path("appId") appId: Int,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("bounds") bounds: List<String>?,
        @Query("context") context: String,
        @Query("stopLimit") stopLimit: Int?
    ): Response<ProximityPointResponses>

    /**
     * The path placeholder is named networkId here but fills the same networks/ segment as appId
     * above. A null context is left out of the query.
     */
    @GET("networks/{networkId}/aroundme/configuration")
    public suspend fun getAroundMeV2Configuration(
        @Path("networkId") networkId: Int,
        @Query("context") proximityContext: String?
    ): Response<AroundMeProximityOptionsDTO>
}

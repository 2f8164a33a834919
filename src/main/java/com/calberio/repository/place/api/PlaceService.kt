/*
 * Declares the Retrofit HTTP endpoints that fetch one place of a given kind by id within a
 * network, plus a stop point's lines, a stop area's stop points and line schedules at a stop. Each
 * suspend method returns the raw Response, so HTTP error codes do not throw: callers must check
 * the status and a body that may be null, while transport failures still throw. Every path starts
 * with the network id. Endpoints take the optional user position either as one latLng string or as
 * separate lat and lon doubles, and Retrofit leaves any null query argument out of the URL.
 */
package com.calberio.repository.place.api

import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.StopAreasResponse
import com.calberio.webservice.core.data.StopPointsResponse
import com.calberio.webservice.core.data.place.BikeParksResponse
import com.calberio.webservice.core.data.place.BikeRentalAgenciesResponse
import com.calberio.webservice.core.data.place.BikeSharingStationsResponse
import com.calberio.webservice.core.data.place.CarSharingStationsResponse
import com.calberio.webservice.core.data.place.ChargingStationsResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationsResponse
import com.calberio.webservice.core.data.place.ParkAndRidesResponse
import com.calberio.webservice.core.data.place.ParksResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSalesResponse
import com.calberio.webservice.core.data.place.RideSharingParksResponse
import com.calberio.webservice.core.data.place.RideSharingStationsResponse
import com.calberio.webservice.core.data.place.SecureBikeParksResponse
import com.calberio.webservice.core.data.place.WsSchedulesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime; every URL is relative, so the base URL of the
 * Retrofit instance picks the host.
 */
interface PlaceService {

    /**
     * The position string is sent under userLatLon as given, and is neither built nor checked
     * here; Retrofit URL-encodes path values, so an id containing a slash stays one path segment.
     */
    @GET("networks/{networkId}/parks/{id}")
    suspend fun getParkingAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userLatLon") latLng: String?
    ): Response<ParksResponse>

    /**
     * lat and lon are separate queries, so if only one is null only the other is sent.
     */
    @GET("networks/{networkId}/bikeRentalAgencies/{id}")
    suspend fun getBikeRentalAgencyAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<BikeRentalAgenciesResponse>

    @GET("networks/{networkId}/bikeSharingStations/{id}")
    suspend fun getBikeSharingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<BikeSharingStationsResponse>

    @GET("networks/{networkId}/pointOfInterests/{id}")
    suspend fun getPointOfInterestAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<PointOfInterestResponse>

    @GET("networks/{networkId}/rideSharingStations/{id}")
    suspend fun getRideSharingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<RideSharingStationsResponse>

    /**
     * Query names go out exactly as written, so this lowercase userlatlon key differs from the
     * userLatLon used for parks, stop points and stop areas; keep each spelling when editing.
     */
    @GET("networks/{networkId}/parkAndRides/{id}")
    suspend fun getParkAndRideAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<ParkAndRidesResponse>

    @GET("networks/{networkId}/carSharingStations/{id}")
    suspend fun getCarSharingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<CarSharingStationsResponse>

    /**
     * Takes no position; the lines come back in a LinesResponse.
     */
    @GET("networks/{networkId}/stopPoints/{id}/lines")
    suspend fun getStopPointLinesAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String
    ): Response<LinesResponse>

    /**
     * Goes from a stop area to the stop points inside it, returned in the same StopPointsResponse
     * type that getStopPointAsync uses.
     */
    @GET("networks/{networkId}/stopAreas/{id}/stopPoints")
    suspend fun getStopPointsInStopArea(
        @Path("networkId") networkId: Int,
        @Path("id") id: String
    ): Response<StopPointsResponse>

    @GET("networks/{networkId}/stopPoints/{id}")
    suspend fun getStopPointAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userLatLon") latLng: String?
    ): Response<StopPointsResponse>

    /**
     * The fixed context query in the URL is always sent, and Retrofit appends lat and lon after it
     * when they are non-null.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules?context=PROXIMITY_SCHEDULES")
    suspend fun getStopAreaSchedule(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
        @Path("stopAreaId") stopAreaId: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<WsSchedulesResponse>

    /**
     * Same schedule request keyed by a stop point instead of a stop area, but here the position is
     * a single userLatLon string, not lat and lon.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/schedules?context=PROXIMITY_SCHEDULES")
    suspend fun getStopPointSchedule(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
        @Path("stopPointId") stopPointId: String,
        @Query("userLatLon") latLng: String?
    ): Response<WsSchedulesResponse>

    /**
     * fields is sent verbatim when non-null and left out when null.
     */
    @GET("networks/{networkId}/stopAreas/{id}")
    suspend fun getStopAreaAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userLatLon") latLng: String?,
        @Query("fields") fields: String?
    ): Response<StopAreasResponse>

    @GET("networks/{networkId}/bikeParks/{id}")
    suspend fun getBikeParkAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<BikeParksResponse>

    @GET("networks/{networkId}/chargingStations/{id}")
    suspend fun getChargingStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<ChargingStationsResponse>

    /**
     * Like the other lat/lon lookups, a null pair sends a request with no position at all.
     */
    @GET("networks/{networkId}/clusteredLineStopPoints/{id}")
    suspend fun getClusteredLineStopPointAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<ClusteredLineStopPointResponse>

    @GET("networks/{networkId}/freeFloatingVehicles/{id}")
    suspend fun getFreeFloatingAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<FreeFloatingVehicleResponse>

    @GET("networks/{networkId}/kickScooterStations/{id}")
    suspend fun getKickScooterStationAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<KickScooterStationsResponse>

    @GET("networks/{networkId}/pointOfSales/{id}")
    suspend fun getPointOfSaleAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<PointOfSalesResponse>

    @GET("networks/{networkId}/rideSharingParks/{id}")
    suspend fun getRideSharingParkAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<RideSharingParksResponse>

    @GET("networks/{networkId}/secureBikeParks/{id}")
    suspend fun getSecureBikeParkAsync(
        @Path("networkId") networkId: Int,
        @Path("id") id: String,
        @Query("userlatlon") latLng: String?
    ): Response<SecureBikeParksResponse>
}

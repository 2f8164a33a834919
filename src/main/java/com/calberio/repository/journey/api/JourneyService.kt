/*
 * Retrofit interface for the journey endpoints of a network-scoped API, where every path starts
 * with networks/{networkId}. Each call is a suspend function that returns a raw Response, so
 * callers can check the status code and error body before reading the payload. Schedules, history
 * KPIs and shapes are fetched with GET. A journey search is a POST that carries a JourneyRequest
 * body.
 */
package com.calberio.repository.journey.api

import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.KpiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JourneyService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers send only the
     * filters they set. For example, passing just stopAreaId and lineId yields a URL with only
     * those two parameters.
     */
    @GET("networks/{networkId}/journeySchedules")
    suspend fun getJourneySchedules(
        @Path("networkId") networkId: Int,
        @Query(value = "stopAreaId") stopAreaId: String? = null,
        @Query(value = "stopPointId") stopPointId: String? = null,
        @Query(value = "toStopAreaId") toStopAreaId: String? = null,
        @Query(value = "toStopPointId") toStopPointId: String? = null,
        @Query(value = "direction") direction: String? = null,
        @Query(value = "lineId") lineId: String? = null,
        @Query(value = "vehicleJourneyId") vehicleJourneyId: String? = null,
        @Query(value = "destinationDisplay") destinationDisplay: String? = null,
        @Query(value = "startDateTime") startDateTime: String? = null,
        @Query(value = "destinationId") destinationId: String? = null,
    ): Response<JourneySchedulesResponse>

    /**
     * The mode value fills the last path segment. Because encoded = false, Retrofit URL-encodes
     * it, so a slash in mode becomes %2F rather than a new segment.
     */
    @POST("networks/{networkId}/journeys/{mode}")
    suspend fun getNewJourneysAsync(
        @Path(value = "mode", encoded = false) mode: String,
        @Path(value = "networkId", encoded = false) networkId: Int,
        @Body journeyRequest: JourneyRequest
    ): Response<JourneysResponse>

    /**
     * The from and to bounds are sent as plain decimal query values, and the response is a list of
     * KPI entries.
     */
    @GET("networks/{networkId}/journeys/history/kpis")
    suspend fun getJourneysHistoryKpi(
        @Path(value = "networkId", encoded = false) networkId: Int,
        @Query(value = "from") from: Long,
        @Query(value = "to") to: Long
    ): Response<List<KpiResponse>>

    /**
     * The journeyId value is URL-encoded into the path. The shapes parse into the same Path model
     * that is nested inside journey search responses.
     */
    @GET("networks/{networkId}/journeys/{journeyId}/shapes")
    suspend fun getJourneyShape(
        @Path(value = "networkId", encoded = false) networkId: Int,
        @Path(value = "journeyId", encoded = false) journeyId: String,
    ): Response<List<JourneysResponse.Group.ResultJourney.Journey.Path>>
}

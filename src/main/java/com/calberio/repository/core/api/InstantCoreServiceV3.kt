/*
 * Declares the Retrofit endpoints of the core API that are scoped by a network id. Each URL is
 * built from the networkId path segment, plus line or brand segments where present. Every method
 * except checkData is a suspend function returning a Response, so callers run it inside a
 * coroutine and must check the status code themselves, because non-2xx replies do not throw.
 * checkData instead returns a Call that does nothing until the caller executes or enqueues it.
 */
package com.calberio.repository.core.api

import com.calberio.repository.core.data.transport.networkplans.NetworkPlanListResponse
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataResponse
import com.calberio.webservice.core.data.DirectionsResponse
import com.calberio.webservice.core.data.DisruptionsResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.TwitterFeedResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse
import com.calberio.webservice.core.data.disruptions.DisruptionsBoardAreasResponse
import com.calberio.webservice.core.data.disruptions.TimeSortedLinesDisruptionsResponse
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.newsfeed.NewsFeedsResponse
import com.calberio.webservice.core.data.place.TodZoneResponse
import com.calberio.webservice.core.data.roadalerts.RoadTrafficAlertRequest
import com.calberio.webservice.core.data.roadalerts.RoadTrafficAlertResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.calberio.webservice.core.data.route.options.LayoutItineraryResponse
import com.calberio.webservice.core.data.route.transitpass.TransitPassListResponse
import com.calberio.webservice.core.data.zones.ProviderZoneResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; relative paths here are resolved against the base URL it
 * was built with.
 */
public interface InstantCoreServiceV3 {

    /**
     * If-Modified-Since Layout local caching date check, depends on networkID.
     */

    @GET("networks/{networkId}/layout")
    public suspend fun getAllLayoutItemsAsync(
        @Path("networkId") networkId: Int,
        @Header("If-Modified-Since") lastUpdate: String
    ): Response<LayoutItemsResponse>

    /**
     * Unlike the full layout call, this one sends no If-Modified-Since header.
     */
    @GET("networks/{networkId}/layout/itinerary")
    public suspend fun getItineraryLayout(@Path("networkId") networkId: Int): Response<LayoutItineraryResponse>

    /**
     * The reply body is read as a JSON array of options rather than as a wrapping object.
     */
    @GET("networks/{networkId}/layout/itinerary/preferences/modes")
    public suspend fun getJourneyOptions(@Path("networkId") networkId: Int): Response<List<JourneyOptionResponse>>

    /**
     * Disruptions
     */
    @GET("networks/{networkId}/disruptions/boards/lines?withDisruptionsOnly=1")
    public suspend fun getNetworkDisruptions(@Path("networkId") networkId: Int): Response<DisruptionsResponse>

    /**
     * Fetches disruptions grouped by area for the network.
     */
    @GET("networks/{networkId}/disruptions/boards/areas")
    public suspend fun requestBoardAreasDisruptions(
        @Path("networkId") networkId: Int
    ): Response<DisruptionsBoardAreasResponse>

    /**
     * lineIds is sent as a single query value, so the caller joins the ids into one string before
     * calling.
     */
    @GET("networks/{networkId}/lines/disruptions")
    public suspend fun getSpecificDisruptions(
        @Path("networkId") networkId: Int,
        @Query("lineIds") joinedLineIds: String
    ): Response<TimeSortedLinesDisruptionsResponse>

    /**
     * Newsfeed
     */

    @GET("networks/{networkId}/newsFeed")
    public suspend fun newsFeedAsync(@Path("networkId") networkId: Int): Response<NewsFeedsResponse>

    /**
     * Road traffic alerts endpoints
     */

    @GET("networks/{networkId}/userRoadTrafficAlerts")
    public suspend fun getRoadTrafficAlerts(@Path("networkId") networkId: Int): Response<RoadTrafficAlertResponse>

    /**
     * The alerts object is serialized as the request body; the Unit result means only the status
     * code carries information.
     */
    @POST("networks/{networkId}/userRoadTrafficAlerts")
    public suspend fun updateRoadTrafficAlerts(
        @Path("networkId") networkId: Int,
        @Body alerts: RoadTrafficAlertRequest
    ): Response<Unit>

    /**
     * Fetches the transit passes available on the network.
     */
    @GET("networks/{networkId}/transitPass")
    public suspend fun getTransitPasses(@Path("networkId") networkId: Int): Response<TransitPassListResponse>

    /**
     * realtime=1 and now=1 are fixed in the relative URL, so every call sends them alongside the
     * two path values.
     */
    @GET("networks/{networkId}/lines/{lineId}/vehicleJourneys/directions?realtime=1&now=1")
    public suspend fun getRealTimeVehicleAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<VehicleJourneysResponse>

    /**
     * Fetches a single line by id within the network.
     */
    @GET("networks/{networkId}/lines/{lineId}")
    public suspend fun getLine(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<LinesResponse>

    /**
     * stopPoints is written into the query string as true or false.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    public suspend fun getLineDirectionsStopPointsAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Query("stopPoints") stopPoints: Boolean
    ): Response<DirectionsResponse>

    /**
     * Fetches the Twitter feed attached to a line.
     */
    @GET("networks/{networkId}/lines/{lineId}/twitter")
    public suspend fun getTwitterFeed(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<TwitterFeedResponse>

    @GET("networks/{networkId}/lines/{lineId}/todInformation")
    public suspend fun getLineTodInformation(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<TodZoneResponse>

    /**
     * The reply body is read as a JSON array of network plan entries.
     */
    @GET("networks/{networkId}/maps")
    public suspend fun getNetworkMaps(@Path("networkId") networkId: Int): Response<List<NetworkPlanListResponse>>

    /**
     * brandId fills a path segment between the network id and the zones segment.
     */
    @GET("networks/{networkId}/{brandId}/zones")
    public suspend fun getBrandZoneAsync(
        @Path("networkId") networkId: Int,
        @Path("brandId") brandId: String?
    ): Response<ProviderZoneResponse>

    /**
     * Not a suspend function: the returned Call can be executed or enqueued only once, and a
     * synchronous execute blocks the calling thread.
     */
    @POST("networks/{networkId}/checkData")
    public fun checkData(
        @Path("networkId") networkId: Int,
        @Body body: CheckDataRequest
    ): Call<CheckDataResponse>
}

/*
 * Declares, for Retrofit, the requests of the InstantCore web service, grouped by lines, stops,
 * schedules, disruptions, journeys, alerting and the network's pages. Every request except the
 * POST to journeys lives under networks/{networkId}, with the network id filling the path. Methods
 * returning Call only describe a request: nothing is sent until the caller executes or enqueues
 * the Call. The suspend methods send when called and hand back the Response, and an HTTP error
 * code there does not throw. A null query argument is left out of the URL, while a null path
 * argument makes Retrofit throw when the request is built.
 */
package com.`is`.android.data.remote

import com.calberio.instantbase.model.alerting.AlertingRequestBody
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.data.launchnews.model.LaunchNewsResponse
import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.notification.model.NotificationResponse
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.NotificationParameterItemResponse
import com.`is`.android.data.remote.request.QRCodeActionRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.response.QRCodeActionResponse
import com.`is`.android.data.schedules.model.AirportsResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import com.`is`.android.data.usefullinks.model.UsefulLinkResponse
import com.`is`.android.domain.DisruptionsResponse
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.LocalitiesResponse
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.domain.ParkAndRidesResponse
import com.`is`.android.domain.ParksResponse
import com.`is`.android.domain.ScheduleDirectionResponse
import com.`is`.android.domain.StopAreasResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.accessiblity.AccessibilityInfo
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.NotificationDisruption
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The network's data on the InstantCore v3 web service: lines, stops, schedules, disruptions,
 * journeys, alerting subscriptions and the network's own pages (news, contacts, links).
 */
interface InstantCoreService {

    // Lines

    @GET("networks/{networkId}/lines")
    fun getLines(
        @Path("networkId") networkId: Int,
        @Query("query") line: String?,
        @Query("scholar") scholar: Int,
        @Query("context") context: String?,
    ): Call<LinesResponse>

    /**
     * Same path as getLines but without scholar or context. The limit is a non-null Int and so is
     * always sent, while a null line or mode is left out.
     */
    @GET("networks/{networkId}/lines")
    fun getLinesWithMode(
        @Path("networkId") networkId: Int,
        @Query("query") line: String?,
        @Query("limit") limit: Int,
        @Query("mode") mode: String?,
    ): Call<LinesResponse>

    /**
     * Overload of the one above with stopPoint added and mode placed before limit. Arguments given
     * by position therefore follow a different order in the two overloads.
     */
    @GET("networks/{networkId}/lines")
    fun getLinesWithMode(
        @Path("networkId") networkId: Int,
        @Query("query") line: String?,
        @Query("mode") mode: String?,
        @Query("limit") limit: Int,
        @Query("stopPoint") stopPoint: String?,
    ): Call<LinesResponse>

    /**
     * Unlike the overloads above, it always sends distance. The lat and lon values go out only
     * when they are not null, so a caller without a position can pass null for both.
     */
    @GET("networks/{networkId}/lines")
    fun getLinesWithModeAndLimit(
        @Path("networkId") networkId: Int,
        @Query("query") line: String?,
        @Query("limit") limit: Int,
        @Query("mode") mode: String?,
        @Query("distance") distanceToCurrentPosition: Int,
        @Query("stopPoint") stopPoint: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
    ): Call<LinesResponse>

    /**
     * Shares its path with getLinesAndDisruptionsWithMode and getSpecificDisruptions, and only the
     * query names set these requests apart. This one filters by locality and context.
     */
    @GET("networks/{networkId}/lines/disruptions")
    fun getLinesAndDisruptionsFromLocality(
        @Path("networkId") networkId: Int,
        @Query("locality") locality: String?,
        @Query("context") context: String?,
    ): Call<LinesWithDisruptionsResponse>

    /**
     * Same path as the request above, with query and mode in place of locality and context. Both
     * parse the reply as LinesWithDisruptionsResponse.
     */
    @GET("networks/{networkId}/lines/disruptions")
    fun getLinesAndDisruptionsWithMode(
        @Path("networkId") networkId: Int,
        @Query("query") line: String?,
        @Query("mode") mode: String?,
    ): Call<LinesWithDisruptionsResponse>

    /**
     * The line id fills a path segment, so a null lineId makes Retrofit throw when the call is
     * built instead of sending a request.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    fun getStopAreasByLine(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
    ): Call<StopAreasResponse>

    /**
     * Like getStopAreasByLine plus a from query. A null fromStopAreaId leaves that query out,
     * which yields the same request as getStopAreasByLine.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas")
    fun getStopAreasByLineWithFrom(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Query("from") fromStopAreaId: String?,
    ): Call<StopAreasResponse>

    /**
     * The stopPoints value is a non-null Boolean, so it is always sent, as true or false.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    fun getLineSortedStopPointsDirections(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Query("stopPoints") stopPoints: Boolean,
    ): Call<ScheduleDirectionResponse>

    /**
     * All three ids fill path segments, so none of them may be null.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/directions")
    fun getDirections(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Path("stopAreaId") stopAreaId: String?,
    ): Call<ScheduleDirectionResponse>

    // Stops and places

    @GET("networks/{networkId}/stopAreas")
    fun getStopAreas(
        @Path("networkId") networkId: Int,
        @Query("context") contextType: String?,
        @Query("scholar") scholar: Int,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): Call<StopAreasResponse>

    /**
     * Overload of the five-argument getStopAreas on the same path. It adds limit, which is always
     * sent, and a query text that is left out when null.
     */
    @GET("networks/{networkId}/stopAreas")
    fun getStopAreas(
        @Path("networkId") networkId: Int,
        @Query("context") contextType: String?,
        @Query("scholar") scholar: Int,
        @Query("limit") limit: Int,
        @Query("query") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): Call<StopAreasResponse>

    /**
     * The limit is always sent; query, lat and lon are each dropped when null.
     */
    @GET("networks/{networkId}/localities")
    fun getLocalities(
        @Path("networkId") networkId: Int,
        @Query("limit") limit: Int,
        @Query("query") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): Call<LocalitiesResponse>

    /**
     * The date goes out as the caller's string, URL-encoded, and a null date leaves the query out.
     */
    @GET("networks/{networkId}/stopAreas/{stopAreaId}/accessibility")
    fun getStopAreaAccesibilityInfo(
        @Path("networkId") networkId: Int,
        @Path("stopAreaId") stopAreaId: String?,
        @Query("date") date: String?,
    ): Call<AccessibilityInfo>

    /**
     * Stop point counterpart of the request above, on the stopPoints path.
     */
    @GET("networks/{networkId}/stopPoints/{stopPointId}/accessibility")
    fun getStopPointAccesibilityInfo(
        @Path("networkId") networkId: Int,
        @Path("stopPointId") stopPointId: String?,
        @Query("date") date: String?,
    ): Call<AccessibilityInfo>

    @GET("networks/{networkId}/parkAndRides")
    fun getParkAndRides(@Path("networkId") networkId: Int): Call<ParkAndRidesResponse>

    @GET("networks/{networkId}/parks")
    fun getParks(@Path("networkId") networkId: Int): Call<ParksResponse>

    /**
     * Callers read body() from the returned Response; it is null when isSuccessful is false.
     */
    @GET("networks/{networkId}/airports")
    suspend fun getAirportsAsync(@Path("networkId") networkId: Int): Response<AirportsResponse>

    /**
     * The airportId fills the path, so it must not be null even though its type allows it.
     */
    @GET("networks/{networkId}/airports/{airportId}/flights")
    suspend fun getFlightSchedulesAsync(
        @Path("networkId") networkId: Int,
        @Path("airportId") airportId: String?,
    ): Response<FlightSchedulesResponse>

    // Schedules

    @GET("networks/{networkId}/stopAreas/{stopAreaId}/schedules")
    fun getSchedules(
        @Path("networkId") networkId: Int,
        @Path("stopAreaId") stopAreaId: String?,
        @Query("direction") direction: String?,
        @Query("date") date: String?,
        @Query("limit") limit: String?,
    ): Call<NextDeparturesResponse>

    /**
     * The limit here is a String, unlike the Int limits of the line and stop requests, so a null
     * value leaves it out entirely.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    fun getSchedulesWithLine(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Path("stopAreaId") stopAreaId: String?,
        @Query("direction") direction: String?,
        @Query("date") date: String?,
        @Query("limit") limit: String?,
    ): Call<NextDeparturesResponse>

    /**
     * Sends only display besides the two ids, so no date or limit can be given.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{stopAreaId}/schedules")
    fun getSchedulesWithDisplayName(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Path("stopAreaId") stopAreaId: String?,
        @Query("display") displayName: String?,
    ): Call<NextDeparturesResponse>

    /**
     * Takes a stop point id where getSchedulesWithLine takes a stop area id; the queries are the
     * same.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopPoints/{stopPointId}/schedules")
    fun getSchedulesStopPointDirection(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Path("stopPointId") stopPointId: String?,
        @Query("direction") direction: String?,
        @Query("date") date: String?,
        @Query("limit") limit: String?,
    ): Call<NextDeparturesResponse>

    /**
     * Both ends of the trip are path segments, so there is no direction query and date is the only
     * query.
     */
    @GET("networks/{networkId}/lines/{lineId}/stopAreas/{fromStopAreaId}/to/{toStopAreaId}/schedules")
    fun getSchedulesDirect(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Path("fromStopAreaId") fromStopAreaId: String?,
        @Path("toStopAreaId") toStopAreaId: String?,
        @Query("date") date: String?,
    ): Call<NextDeparturesResponse>

    // Disruptions

    @GET("networks/{networkId}/disruptions")
    fun getGeneralDisruptions(
        @Path("networkId") networkId: Int,
        @Query("context") context: String?,
    ): Call<DisruptionsResponse>

    /**
     * Returns a single LinesDisruption rather than a list response.
     */
    @GET("networks/{networkId}/disruptions/{disruptionId}")
    fun getDisruption(
        @Path("networkId") networkId: Int,
        @Path("disruptionId") disruptionId: String,
    ): Call<LinesDisruption>

    /**
     * Takes a disruption id like getDisruption, but reads the monitoring path and parses the reply
     * as NotificationDisruption.
     */
    @GET("networks/{networkId}/monitoring/{disruptionId}")
    fun monitoringDetail(
        @Path("networkId") networkId: Int,
        @Path("disruptionId") disruptionId: String,
    ): Call<NotificationDisruption>

    /**
     * The sorted segment makes this a separate path from the lines/disruptions requests, and it
     * takes no query.
     */
    @GET("networks/{networkId}/lines/disruptions/sorted")
    fun getSortedLinesDisruptions(@Path("networkId") networkId: Int): Call<LinesDisruptionsResponse>

    /**
     * The line ids travel as one lineIds value, so the caller must join them first. A null value
     * drops the query.
     */
    @GET("networks/{networkId}/lines/disruptions")
    fun getSpecificDisruptions(
        @Path("networkId") networkId: Int,
        @Query("lineIds") joinedLineIds: String?,
    ): Call<LineTimeSortedLinesDisruptionsResponse>

    /**
     * The lineId is non-null here, unlike in most of the line requests.
     */
    @GET("networks/{networkId}/lines/{lineId}/disruptions")
    fun getLineSortedLinesDisruptions(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
    ): Call<LineTimeSortedLinesDisruptionsResponse>

    @GET("networks/{networkId}/disruptions/boards")
    suspend fun getDisruptionsBoard(@Path("networkId") networkId: Int): Response<LinesDisruptionsResponse>

    /**
     * Both flags are non-null Ints, so they are always sent, as numbers rather than true or false.
     */
    @GET("networks/{networkId}/disruptions/boards/lines")
    suspend fun getDisruptionsBoardsLines(
        @Path("networkId") networkId: Int,
        @Query("withDisruptionsOnly") disruptionsOnly: Int,
        @Query("showSchools") showSchools: Int,
    ): Response<LinesWithDisruptionsResponse>

    @GET("networks/{networkId}/disruptions/boards/subNetworks")
    suspend fun getDisruptionsBoardsSubnetworks(@Path("networkId") networkId: Int): Response<SubNetworksLinesDisruptionsRawResponse>

    // Journeys

    @POST("journeys")
    fun getJourneys(@Body request: JourneysParametersRequest): Call<JourneysReponse>

    /**
     * Overload of the POST getJourneys: a GET under networks that takes journeyId first and
     * networkId second, the reverse of the other requests.
     */
    @GET("networks/{networkId}/journeys/{journeyId}")
    fun getJourneys(
        @Path("journeyId") journeyId: String,
        @Path("networkId") networkId: Int,
    ): Call<Journey>

    // Alerting

    @POST("networks/{networkId}/alerting/subscribers")
    fun addAlertingSubscriber(
        @Path("networkId") networkId: Int,
        @Body body: AlertingRequestBody,
    ): Call<AlertingSubscriberResponse>

    /**
     * Get, update and delete all address the subscriber by the id in the path, while
     * addAlertingSubscriber posts without one.
     */
    @GET("networks/{networkId}/alerting/subscribers/{subscriberId}")
    fun getAlertingSubscriber(
        @Path("networkId") networkId: Int,
        @Path("subscriberId") subscriberId: String?,
    ): Call<AlertingSubscriberResponse>

    /**
     * The PUT sends the whole AlertingRequestBody again as its body.
     */
    @PUT("networks/{networkId}/alerting/subscribers/{subscriberId}")
    fun updateAlertingSubscriber(
        @Path("networkId") networkId: Int,
        @Path("subscriberId") subscriberId: String?,
        @Body body: AlertingRequestBody,
    ): Call<AlertingSubscriberResponse>

    @HTTP(method = "DELETE", path = "networks/{networkId}/alerting/subscribers/{subscriberId}", hasBody = true)
    fun deleteAlertingSubscriber(
        @Path("networkId") networkId: Int,
        @Path("subscriberId") subscriberId: String?,
        @Body body: AlertingRequestBody,
    ): Call<Void>

    // The network's pages

    @POST("networks/{networkId}/qrcode")
    fun getQRCodeAction(
        @Path("networkId") networkId: Int,
        @Body request: QRCodeActionRequest,
    ): Call<QRCodeActionResponse>

    @GET("networks/{networkId}/launchNews")
    suspend fun getLaunchNewsAsync(@Path("networkId") networkId: Int): Response<LaunchNewsResponse>

    /**
     * The reply is a bare JSON array, which is why the type is a List rather than a wrapper
     * response; the same holds for the requests below.
     */
    @GET("networks/{networkId}/contacts")
    suspend fun getContacts(@Path("networkId") networkId: Int): Response<List<ContactResponse>>

    @GET("networks/{networkId}/usefulLinks")
    suspend fun getUsefulLinks(@Path("networkId") networkId: Int): Response<List<UsefulLinkResponse>>

    @GET("networks/{networkId}/notifications")
    suspend fun getNotificationsAsync(@Path("networkId") networkId: Int): Response<List<NotificationResponse>>

    @GET("networks/{networkId}/notifications/parameters")
    suspend fun getNotificationsParametersAsync(@Path("networkId") networkId: Int): Response<List<NotificationParameterItemResponse>>

    /**
     * The items are sent as a JSON array body, and Response<Unit> keeps only the status of the
     * reply.
     */
    @PUT("networks/{networkId}/notifications/parameters")
    suspend fun updateNotificationItemsAsync(
        @Path("networkId") networkId: Int,
        @Body body: List<NotificationParameterItem>,
    ): Response<Unit>
}

/*
 * Declares the v2 endpoints for Retrofit. Each method maps to one HTTP request whose relative path
 * is resolved against the base URL the service is built with, and returns a Call that sends
 * nothing until the caller executes or enqueues it. Most reads pass filters as query parameters,
 * most ridesharing writes send form-encoded fields, and only createUserJourneyFromSearch sends a
 * converted body. Several endpoints share a path and differ only by what they send, as the two ad
 * creations posting to ridesharing/ads.
 */
package com.`is`.android.data.remote

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.data.remote.request.CreateUserJourneyRequest
import com.`is`.android.domain.AirportResponse
import com.`is`.android.domain.BikeSharingStationsResponse
import com.`is`.android.domain.CarSharingStationsResponse
import com.`is`.android.domain.CreateAdResponse
import com.`is`.android.domain.DestinationsResponse
import com.`is`.android.domain.LinesResponse
import com.`is`.android.domain.StopAreasResponse
import com.`is`.android.domain.network.location.ISAddress
import com.`is`.android.domain.ridesharing.RideSharingParks
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import com.`is`.android.domain.ridesharing.userjourney.UserJourneys
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The InstantCore v2 web service: places of the network's other modes (airports, bike and car
 * sharing stations, ridesharing parks), reverse geocoding, and ridesharing: ads, user journeys,
 * requests between users and the live position of a ride.
 */
interface InstantService {

    // Places

    @GET("airports")
    fun getAirports(): Call<AirportResponse>

    /**
     * Retrofit leaves a null query out of the URL, so passing null requests the endpoint with no
     * query parameter at all.
     */
    @GET("bikesharingstations")
    fun getBikeSharingStations(@Query("query") query: String?): Call<BikeSharingStationsResponse>

    @GET("carsharingstations")
    fun getCarSharingStations(@Query("query") query: String?): Call<CarSharingStationsResponse>

    @GET("ridesharingparks")
    fun getRideSharingParks(): Call<RideSharingParks>

    /**
     * Both coordinates are primitive doubles, so every request carries them in their string form,
     * as lat=45.5&lon=4.8.
     */
    @GET("reversegeocoding")
    fun reverseGeocode(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<ISAddress>

    @GET("lines/realtime")
    fun currentRealtimeVehicleJourneys(): Call<LinesResponse>

    // Lines and stops

    /** The destinations of every line of the network. */
    @GET("destinations")
    fun destinations(): Call<DestinationsResponse>

    /** The destinations of one line from one stop area. */
    @GET("destinations")
    fun destinationsByStopAndLineId(@Query("line") lineId: String?, @Query("stoparea") stopAreaId: String?): Call<DestinationsResponse>

    /**
     * As with the station searches, a null name drops the query parameter instead of sending it
     * empty.
     */
    @GET("stopareas")
    fun getStopAreasByName(@Query("query") name: String?): Call<StopAreasResponse>

    // Journeys

    @GET("journeys/{journeyId}")
    fun getJourney(@Path("journeyId") journeyId: String?): Call<Journey>

    // Ridesharing ads

    @FormUrlEncoded
    @POST("ridesharing/ads")
    fun createRegularAd(
        @Field("action") action: String?,
        @Field("type") type: String?,
        @Field("userid") userId: Long,
        @Field("vehicleid") vehicleId: String?,
        @Field("ttype") ttype: String?,
        @Field("schedules") schedules: String?,
        @Field("from") from: String?,
        @Field("to") to: String?,
        @Field("price") price: Int,
        @Field("paymodes") paymodes: String?,
        @Field("communityid") communityId: String?,
        @Field("comment") comment: String?,
        @Field("options") options: String?,
        @Field("matchingnotifications") matchingNotifications: Boolean,
    ): Call<CreateAdResponse>

    /**
     * Posts to the same path as createRegularAd but sends departure and arrival dates and hours
     * instead of schedules. Retrofit omits null String fields from the form body, while userid,
     * price and matchingnotifications are primitives and so always present, the last as true or
     * false.
     */
    @FormUrlEncoded
    @POST("ridesharing/ads")
    fun createPonctualAd(
        @Field("action") action: String?,
        @Field("type") type: String?,
        @Field("userid") userId: Long,
        @Field("vehicleid") vehicleId: String?,
        @Field("ttype") ttype: String?,
        @Field("departuredate") departureDate: String?,
        @Field("departurehour") departureHour: String?,
        @Field("arrivaldate") arrivalDate: String?,
        @Field("arrivalhour") arrivalHour: String?,
        @Field("from") from: String?,
        @Field("to") to: String?,
        @Field("price") price: Int,
        @Field("paymodes") paymodes: String?,
        @Field("communityid") communityId: String?,
        @Field("comment") comment: String?,
        @Field("options") options: String?,
        @Field("matchingnotifications") matchingNotifications: Boolean,
    ): Call<CreateAdResponse>

    /**
     * Mixes a form body with a path id. adId fills the {adId} segment and must be non-null,
     * because Retrofit refuses a null path value with IllegalArgumentException when it builds the
     * request.
     */
    @FormUrlEncoded
    @PUT("ridesharing/ads/{adId}/steps")
    fun addStepToExistingAd(
        @Field("networkid") networkId: Int,
        @Field("action") action: String?,
        @Path("adId") adId: String?,
        @Field("step") step: String?,
    ): Call<CreateAdResponse>

    /**
     * Unlike addStepToExistingAd, this PUT targets the ad itself, and its form body carries only
     * networkid and action.
     */
    @FormUrlEncoded
    @PUT("ridesharing/ads/{adId}")
    fun disableAds(
        @Field("networkid") networkId: Int,
        @Field("action") action: String?,
        @Path("adId") adId: String?,
    ): Call<CreateAdResponse>

    /**
     * Call<Void> gives a null body, so the caller judges success by the status alone.
     */
    @DELETE("ridesharing/ads/{adId}")
    fun deleteAd(@Path("adId") adId: String?): Call<Void>

    /**
     * userid is always sent, while adid and position are dropped from the query when null.
     */
    @GET("ridesharing/ads")
    fun getAds(
        @Query("adid") adId: String?,
        @Query("userid") userId: Long,
        @Query("position") position: String?,
    ): Call<RideSharingAds>

    // Ridesharing user journeys

    @GET("users/{userId}/userjourneys")
    fun getUserJourneys(
        @Path("userId") userId: Long,
        @Query("userjourneyid") userJourneyId: String?,
    ): Call<UserJourneys>

    /**
     * The request object is written by the Retrofit instance's converter, not form-encoded like
     * the other ridesharing writes.
     */
    @POST("userjourneys")
    fun createUserJourneyFromSearch(@Body request: CreateUserJourneyRequest): Call<UserJourney>

    /**
     * The body is parsed into an untyped value, so callers get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("ridesharing/requests")
    fun sendRideSharingRequest(
        @Field("action") action: String?,
        @Field("fromuserjourneyid") fromUserJourneyId: String?,
        @Field("touserjourneyid") toUserJourneyId: String?,
        @Field("frompositionid") fromPositionId: String?,
        @Field("topositionid") toPositionId: String?,
    ): Call<Any>

    /**
     * position is the only non-null String here, and accuracy, speed and bearing are primitive
     * floats, so all four are always sent. The journey id fills the {userJourneyId} segment, and
     * the answer is read as a UserJourney.
     */
    @FormUrlEncoded
    @PUT("userjourneys/{userJourneyId}/ride")
    fun updateRide(
        @Field("action") action: String?,
        @Path("userJourneyId") journeyId: String?,
        @Field("position") position: String,
        @Field("accuracy") accuracy: Float,
        @Field("speed") speed: Float,
        @Field("bearing") bearing: Float,
        @Field("date") date: String?,
    ): Call<UserJourney>
}

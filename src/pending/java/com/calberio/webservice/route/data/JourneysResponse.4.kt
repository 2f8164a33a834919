package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

data class JourneysResponse(
    @SerializedName("groups")
    private val groups: List<Group>
) {
    /**
     * One entry of the top-level "groups" array. A response without this key still yields an
     * object, because Gson fills fields by reflection and leaves the non-null list type holding
     * null.
     */
    data class Group(
        @SerializedName("resultjourneys") private val resultjourneys: List<ResultJourney>
    ) {
        /**
         * An origin/destination pair with its candidate journeys. "taxiRides" here is a list,
         * while Path reads the same key as a single Taxi object, so the two levels must stay typed
         * apart.
         */
        data class ResultJourney(
            @SerializedName("origin") private val origin: String,
            @SerializedName("destination") private val destination: String,
            @SerializedName("taxiRides") private val taxiRides: List<Taxi>? = null,
            @SerializedName("journeys") private val journeys: List<Journey>
        ) {
            /**
             * One itinerary, made of ordered paths. The arrival time comes both as
             * "arrivaldatetime" and as an ISO 8601 string, and either can be absent.
             */
            data class Journey(
                @SerializedName("origin") private val origin: String?,
                @SerializedName("arrivaldatetime") private val arrivaldatetime: String?,
                @SerializedName("arrivalDateTimeIso8601") private val arrivalDateTimeIso8601: String?,
                @SerializedName("score") private val score: Score?,
                @SerializedName("paths") private val paths: List<Path>
            ) {
                /**
                 * One leg of a journey. The Kotlin defaults such as listOf() are not applied
                 * during Gson parsing, because Gson skips the constructor, so a missing key can
                 * still leave null in a non-null list. Fields typed Any receive Gson's generic
                 * maps and lists. "park" is bound to the property named parking. "operatorid" also
                 * accepts the spelling "operatorId", and when both keys appear the last one parsed
                 * wins.
                 */
                data class Path(
                    @SerializedName("mode") private val mode: String? = null,
                    @SerializedName("actions") private val actions: List<ActionResponse>? = null,
                    @SerializedName("start") private val start: StopPointResponse? = null,
                    @SerializedName("end") private val end: StopPointResponse? = null,
                    @SerializedName("startdatetime") private val startdatetime: String? = null,
                    @SerializedName("startDateTimeIso8601") private val startDateTimeIso8601: String? = null,
                    @SerializedName("arrivaldatetime") private val arrivaldatetime: String? = null,
                    @SerializedName("arrivalDateTimeIso8601") private val arrivalDateTimeIso8601: String? = null,
                    @SerializedName("waittime") private val waittime: Int? = null,
                    @SerializedName("commutetime") private val commutetime: Int? = null,
                    @SerializedName("duration") private val duration: Int? = null,
                    @SerializedName("distance") private val distance: Double? = null,
                    @SerializedName("score") private val score: Score? = null,
                    @SerializedName("stoppoints") private val stoppoints: List<Any> = listOf(),
                    @SerializedName("indications") private val indications: List<Indication> = listOf(),
                    @SerializedName("shape") private val shape: String? = null,
                    @SerializedName("shapes") private val shapes: List<String>? = listOf(),
                    @SerializedName("extendedShape") private val extendedShape: Any? = null,
                    @SerializedName("park") private val parking: Parking? = null,
                    @SerializedName("parkandride") private val parkandride: Any? = null,
                    @SerializedName("segments") private val segments: List<Any> = listOf(),
                    @SerializedName("userjourneys") private val userjourneys: List<UserJourney>? = null,
                    @SerializedName("vehiclejourney") private val vehiclejourney: VehicleJourney? = null,
                    @SerializedName("nextpaths") private val nextpaths: List<Any> = listOf(),
                    @SerializedName("ridesharingads") private val ridesharingads: List<RideSharingAdResponse> = listOf(),
                    @SerializedName("roadinfos") private val roadinfos: Any? = null,
                    @SerializedName("elevation") private val elevation: Any? = null,
                    @SerializedName("bikesharingstation") private val bikesharingstation: BikeSharingStation? = null,
                    @SerializedName("kickScooterStation") private val kickScooterStation: KickScooterStationResponse? = null,
                    @SerializedName("freeFloatingVehicleInformation") private val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null,
                    @SerializedName("freeFloatingVehicleInformationCheckIn") private val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation? = null,
                    @SerializedName("rideHailingInformation") private val rideHailingInformation: RideHailingInformation? = null,
                    @SerializedName("vtcInformation") private val vtcInformation: VtcInformation? = null,
                    @SerializedName("carrental") private val carrental: CarRental? = null,
                    @SerializedName("carRentalStation") private val carRentalStation: CarRentalStation? = null,
                    @SerializedName("disruptions") private val disruptions: List<Disruption>? = null,
                    @SerializedName("taxiRides") private val taxiRides: Taxi? = null,
                    @SerializedName("origin") private val origin: String? = null,
                    @SerializedName(value = "operatorid", alternate = ["operatorId"]) private val operatorId: String? = null,
                    @SerializedName("cost") private val cost: Int? = null,
                    @SerializedName("bikePark") private val bikePark: BikeParkWrapper? = null,
                    @SerializedName("secureBikePark") private val secureBikePark: SecureBikeParkWrapper? = null,
                    @SerializedName("booking") private val booking: BookingInfo? = null,
                    @SerializedName("notes") private val notes: List<Any> = listOf(),
                    @SerializedName("rideSharingPark") private val rideSharingPark: RideSharingParkWrapper? = null,
                    @SerializedName("fareInformation") private val fareInformation: FareInformation? = null,
                    @SerializedName("via") private val via: Via? = null
                )
            }
        }
    }
}

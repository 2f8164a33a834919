package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Container for the journey search payload. The nested classes only give the JSON types a
 * namespace; this class holds no fields of its own.
 */
class JourneysResponse {
    /**
     * Namespace level only; the group's own JSON fields are not mapped here.
     */
    class Group {
        /**
         * Namespace level only; it declares no fields.
         */
        class ResultJourney {
            /**
             * Gson fills these fields by their serialized names rather than through the Kotlin
             * constructor, because the class has no no-arg constructor. Nullability is therefore
             * not checked at parse time. A key missing from the JSON leaves the field null even
             * where the declared type is non-null. Dates arrive in two forms, a legacy string and
             * an ISO 8601 string, and both are kept side by side.
             */
            class Journey(
                @SerializedName("origin")
                val origin: String?,
                @SerializedName("arrivaldatetime")
                val arrivaldatetime: String?,
                @SerializedName("arrivalDateTimeIso8601")
                val arrivalDateTimeIso8601: String?,
                @SerializedName("score")
                val score: Score?,
            ) {

                /**
                 * One leg of a journey, deserialized by Gson. The non-null lists (stoppoints,
                 * indications, segments, nextpaths, ridesharingads, notes) can still be null when
                 * their key is absent, because Gson bypasses the constructor. Read them
                 * defensively. Several fields are typed Any, so Gson yields generic maps and lists
                 * for them. Some property names differ from their keys: "park" becomes parking and
                 * "taxiRides" holds a single Taxi. operatorId accepts both "operatorid" and
                 * "operatorId"; if both keys are present, the one read last wins. Only one
                 * mode-specific block (bike sharing, scooter, free floating, car rental, ride
                 * hailing and so on) is expected to be relevant to the leg's mode, and the others
                 * may be null.
                 */
                data class Path(
                    @SerializedName("mode")
                    val mode: String?,
                    @SerializedName("actions")
                    val actions: List<ActionResponse>?,
                    @SerializedName("start")
                    val start: StopPointResponse?,
                    @SerializedName("end")
                    val end: StopPointResponse?,
                    @SerializedName("startdatetime")
                    val startdatetime: String?,
                    @SerializedName("startDateTimeIso8601")
                    val startDateTimeIso8601: String?,
                    @SerializedName("arrivaldatetime")
                    val arrivaldatetime: String?,
                    @SerializedName("arrivalDateTimeIso8601")
                    val arrivalDateTimeIso8601: String?,
                    @SerializedName("waittime")
                    val waittime: Int?,
                    @SerializedName("commutetime")
                    val commutetime: Int?,
                    @SerializedName("duration")
                    val duration: Int?,
                    @SerializedName("distance")
                    val distance: Double?,
                    @SerializedName("score")
                    val score: Score?,
                    @SerializedName("stoppoints")
                    val stoppoints: List<Any>,
                    @SerializedName("indications")
                    val indications: List<Indication>,
                    @SerializedName("shape")
                    val shape: String?,
                    @SerializedName("shapes")
                    val shapes: List<String>?,
                    @SerializedName("extendedShape")
                    val extendedShape: Any?,
                    @SerializedName("park")
                    val parking: Parking?,
                    @SerializedName("parkandride")
                    val parkandride: Any?,
                    @SerializedName("segments")
                    val segments: List<Any>,
                    @SerializedName("userjourneys")
                    val userjourneys: List<UserJourney>?,
                    @SerializedName("vehiclejourney")
                    val vehiclejourney: VehicleJourney?,
                    @SerializedName("nextpaths")
                    val nextpaths: List<Any>,
                    @SerializedName("ridesharingads")
                    val ridesharingads: List<RideSharingAdResponse>,
                    @SerializedName("roadinfos")
                    val roadinfos: Any?,
                    @SerializedName("elevation")
                    val elevation: Any?,
                    @SerializedName("bikesharingstation")
                    val bikesharingstation: BikeSharingStation?,
                    @SerializedName("kickScooterStation")
                    val kickScooterStation: KickScooterStationResponse?,
                    @SerializedName("freeFloatingVehicleInformation")
                    val freeFloatingVehicleInformation: FreeFloatingVehicleInformation?,
                    @SerializedName("freeFloatingVehicleInformationCheckIn")
                    val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation?,
                    @SerializedName("rideHailingInformation")
                    val rideHailingInformation: RideHailingInformation?,
                    @SerializedName("vtcInformation")
                    val vtcInformation: VtcInformation?,
                    @SerializedName("carrental")
                    val carrental: CarRental?,
                    @SerializedName("carRentalStation")
                    val carRentalStation: CarRentalStation?,
                    @SerializedName("disruptions")
                    val disruptions: List<Disruption>?,
                    @SerializedName("taxiRides")
                    val taxiRides: Taxi?,
                    @SerializedName("origin")
                    val origin: String?,
                    @SerializedName("operatorid", alternate = ["operatorId"])
                    val operatorId: String?,
                    @SerializedName("cost")
                    val cost: Int?,
                    @SerializedName("bikePark")
                    val bikePark: BikeParkWrapper?,
                    @SerializedName("secureBikePark")
                    val secureBikePark: SecureBikeParkWrapper?,
                    @SerializedName("booking")
                    val booking: BookingInfo?,
                    @SerializedName("notes")
                    val notes: List<Any>,
                    @SerializedName("rideSharingPark")
                    val rideSharingPark: RideSharingParkWrapper?,
                    @SerializedName("fareInformation")
                    val fareInformation: FareInformation?,
                    @SerializedName("via")
                    val via: Via?,
                )
            }
        }
    }

}

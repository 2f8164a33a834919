package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Container for nested response models only; it declares no fields of its own, so an instance
 * carries no data.
 */
class JourneysResponse {


    /**
     * Top-level group of results. groups is decoded as a three-level nested list of strings; a
     * payload whose elements are not strings at the innermost level will fail to parse this field.
     * All fields are private, so values are reached only through the data class equals, hashCode,
     * toString and copy members.
     */
    data class Group(
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("rides")
        private val rides: Int? = null,
        @SerializedName("type")
        private val type: String? = null,
        @SerializedName("resultjourneys")
        private val resultjourneys: List<ResultJourney>? = null,
        @SerializedName("groups")
        private val groups: List<List<List<String>>>? = null
    ) {
        /**
         * Wraps a journey with the city it belongs to. Journey.alts holds a list of this same
         * type, so alternatives nest recursively and can nest to any depth the payload has.
         */
        data class ResultJourney(
            @SerializedName("journey")
            private val journey: Journey? = null,
            @SerializedName("city")
            private val city: String? = null
        ) {

            /**
             * A single journey result. Both "rideSharingRelated" and "ridesharingRelated", and
             * both "vtcRelated" and "vtcrelated", are mapped as separate fields because Gson
             * matches keys by exact case; merging them into one property would drop one spelling.
             * vtcrelated is typed Any? while vtcRelated is Boolean?, so the two cannot share a
             * type either. Times come both as a plain string and as an ISO 8601 string; only the
             * ISO 8601 form has a defined format.
             */
            data class Journey(
                @SerializedName("id")
                private val id: String? = null,
                @SerializedName("type")
                private val type: String? = null,
                @SerializedName("startdatetime")
                private val startdatetime: String? = null,
                @SerializedName("startDateTimeIso8601")
                private val startDateTimeIso8601: String? = null,
                @SerializedName("arrivaldatetime")
                private val arrivaldatetime: String? = null,
                @SerializedName("arrivalDateTimeIso8601")
                private val arrivalDateTimeIso8601: String? = null,
                @SerializedName("attributes")
                private val attributes: List<Any?>? = null,
                @SerializedName("commutetimemargin")
                private val commutetimemargin: Int? = null,
                @SerializedName("grouptype")
                private val grouptype: Any? = null,
                @SerializedName("walkspeed")
                private val walkspeed: Double? = null,
                @SerializedName("indications")
                private val indications: List<Indication>? = null,
                @SerializedName("optimized")
                private val optimized: String? = null,
                @SerializedName("profile")
                private val profile: String? = null,
                @SerializedName("province")
                private val province: String? = null,
                @SerializedName("regularity")
                private val regularity: Any? = null,
                @SerializedName("score")
                private val score: Score? = null,
                @SerializedName("walkspeedratio")
                private val walkspeedratio: Double? = null,
                @SerializedName("paths")
                private val paths: List<Path>? = null,
                @SerializedName("commutetime")
                private val commutetime: Int? = null,
                @SerializedName("status")
                private val status: String? = null,
                @SerializedName("disruptions")
                private val disruptions: List<Disruption>? = null,
                @SerializedName("rideSharingRelated")
                private val rideSharingRelated: Boolean? = null,
                @SerializedName("vtcRelated")
                private val vtcRelated: Boolean? = null,
                @SerializedName("start")
                private val start: StopPointResponse? = null,
                @SerializedName("commute")
                private val commute: Int? = null,
                @SerializedName("delay")
                private val delay: Int? = null,
                @SerializedName("duration")
                private val duration: Int? = null,
                @SerializedName("success")
                private val success: Boolean? = null,
                @SerializedName("stepscount")
                private val stepscount: Int? = null,
                @SerializedName("waittime")
                private val waittime: Int? = null,
                @SerializedName("destroutinestatus")
                private val destroutinestatus: String? = null,
                @SerializedName("via")
                private val via: Via? = null,
                @SerializedName("note")
                private val note: String? = null,
                @SerializedName("origroutefarecost")
                private val origroutefarecost: Int? = null,
                @SerializedName("arrivaltzoffset")
                private val arrivaltzoffset: Int? = null,
                @SerializedName("reducedMobility")
                private val reducedMobility: Boolean? = null,
                @SerializedName("ndc")
                private val ndc: Boolean? = null,
                @SerializedName("starttzoffset")
                private val starttzoffset: Int? = null,
                @SerializedName("alts")
                private val alts: List<ResultJourney>? = null,
                @SerializedName("mainJourneys")
                private val mainJourneys: Any? = null,
                @SerializedName("parkAndRideOpportunity")
                private val parkAndRideOpportunity: Boolean? = null,
                @SerializedName("bikeParkingOpportunity")
                private val bikeParkingOpportunity: Boolean? = null,
                @SerializedName("end")
                private val end: StopPointResponse? = null,
                @SerializedName("freeFloatingVehicleOpportunity")
                private val freeFloatingVehicleOpportunity: Any? = null,
                @SerializedName("ridesharingRelated")
                private val ridesharingRelated: Boolean? = null,
                @SerializedName("vtcrelated")
                private val vtcrelated: Any? = null,
                @SerializedName("freeFloatingOpportunityCheckIn")
                private val freeFloatingOpportunityCheckIn: Boolean? = null,
                @SerializedName("carrentalRelated")
                private val carrentalRelated: Boolean? = null
            ) {
                // One leg of a journey, keyed by mode. Most optional blocks (bike sharing,
                // scooter, free floating, ride hailing, car rental, taxi, parks) are each
                // nullable, and any number of them can be null at once, so code reading a Path
                // must check each block it needs. operatorId accepts both "operatorid" and
                // "operatorId" through the alternate name; if both appear in one object, Gson
                // keeps the last one it reads.
                data class Path(
                    @SerializedName("mode")
                    private val mode: String? = null,
                    @SerializedName("actions")
                    private val actions: List<ActionResponse>? = null,
                    @SerializedName("start")
                    private val start: StopPointResponse? = null,
                    @SerializedName("end")
                    private val end: StopPointResponse? = null,
                    @SerializedName("startdatetime")
                    private val startdatetime: String? = null,
                    @SerializedName("startDateTimeIso8601")
                    private val startDateTimeIso8601: String? = null,
                    @SerializedName("arrivaldatetime")
                    private val arrivaldatetime: String? = null,
                    @SerializedName("arrivalDateTimeIso8601")
                    private val arrivalDateTimeIso8601: String? = null,
                    @SerializedName("waittime")
                    private val waittime: Int? = null,
                    @SerializedName("commutetime")
                    private val commutetime: Int? = null,
                    @SerializedName("duration")
                    private val duration: Int? = null,
                    @SerializedName("distance")
                    private val distance: Double? = null,
                    @SerializedName("score")
                    private val score: Score? = null,
                    @SerializedName("stoppoints")
                    private val stoppoints: List<Any?>? = null,
                    @SerializedName("indications")
                    private val indications: List<Indication>? = null,
                    @SerializedName("shape")
                    private val shape: String? = null,
                    @SerializedName("shapes")
                    private val shapes: List<String>? = null,
                    @SerializedName("extendedShape")
                    private val extendedShape: Any? = null,
                    @SerializedName("park")
                    private val parking: Parking? = null,
                    @SerializedName("parkandride")
                    private val parkandride: Any? = null,
                    @SerializedName("segments")
                    private val segments: List<Any?>? = null,
                    @SerializedName("userjourneys")
                    private val userjourneys: List<UserJourney>? = null,
                    @SerializedName("vehiclejourney")
                    private val vehiclejourney: VehicleJourney? = null,
                    @SerializedName("nextpaths")
                    private val nextpaths: List<Any?>? = null,
                    @SerializedName("ridesharingads")
                    private val ridesharingads: List<RideSharingAdResponse>? = null,
                    @SerializedName("roadinfos")
                    private val roadinfos: Any? = null,
                    @SerializedName("elevation")
                    private val elevation: Any? = null,
                    @SerializedName("bikesharingstation")
                    private val bikesharingstation: BikeSharingStation? = null,
                    @SerializedName("kickScooterStation")
                    private val kickScooterStation: KickScooterStationResponse? = null,
                    @SerializedName("freeFloatingVehicleInformation")
                    private val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null,
                    @SerializedName("freeFloatingVehicleInformationCheckIn")
                    private val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation? = null,
                    @SerializedName("rideHailingInformation")
                    private val rideHailingInformation: RideHailingInformation? = null,
                    @SerializedName("vtcInformation")
                    private val vtcInformation: VtcInformation? = null,
                    @SerializedName("carrental")
                    private val carrental: CarRental? = null,
                    @SerializedName("carRentalStation")
                    private val carRentalStation: CarRentalStation? = null,
                    @SerializedName("disruptions")
                    private val disruptions: List<Disruption>? = null,
                    @SerializedName("taxiRides")
                    private val taxiRides: Taxi? = null,
                    @SerializedName("origin")
                    private val origin: String? = null,
                    @SerializedName(value = "operatorid", alternate = ["operatorId"])
                    private val operatorId: String? = null,
                    @SerializedName("cost")
                    private val cost: Int? = null,
                    @SerializedName("bikePark")
                    private val bikePark: BikeParkWrapper? = null,
                    @SerializedName("secureBikePark")
                    private val secureBikePark: SecureBikeParkWrapper? = null,
                    @SerializedName("booking")
                    private val booking: BookingInfo? = null,
                    @SerializedName("notes")
                    private val notes: List<Any?>? = null,
                    @SerializedName("rideSharingPark")
                    private val rideSharingPark: RideSharingParkWrapper? = null,
                    @SerializedName("fareInformation")
                    private val fareInformation: FareInformation? = null,
                    @SerializedName("via")
                    private val via: Via? = null
                )

                // Only ticket is public here; start, end and unavailable are private with no
                // accessor in this class, so code outside it can read the fare only through
                // ticket. Every field defaults to null so Gson leaves it null when the key is
                // absent from the payload.
                data class FareInformation(
                    @SerializedName("start")
                    private val start: FareInformationLocation? = null,
                    @SerializedName("end")
                    private val end: FareInformationLocation? = null,
                    @SerializedName("ticket")
                    val ticket: FareInformationTicket? = null,
                    @SerializedName("unavailable")
                    private val unavailable: Boolean? = null
                ) {
                    // Describes a stop used at one end of a fare. realtime is an Int rather than a
                    // Boolean, and wheelchairboarding and haselevator arrive as strings, so a
                    // payload that sends them as JSON booleans will not decode into these types.
                    data class FareInformationLocation(
                        @SerializedName("type")
                        private val type: String? = null,
                        @SerializedName("id")
                        private val id: String? = null,
                        @SerializedName("name")
                        private val name: String? = null,
                        @SerializedName("lat")
                        private val lat: Double? = null,
                        @SerializedName("lon")
                        private val lon: Double? = null,
                        @SerializedName("city")
                        private val city: String? = null,
                        @SerializedName("postalCode")
                        private val postalCode: String? = null,
                        @SerializedName("wheelchairboarding")
                        private val wheelchairboarding: String? = null,
                        @SerializedName("haselevator")
                        private val haselevator: String? = null,
                        @SerializedName("stopareaid")
                        private val stopareaid: String? = null,
                        @SerializedName("simUrl")
                        private val simUrl: String? = null,
                        @SerializedName("extid")
                        private val extid: String? = null,
                        @SerializedName("timetableid")
                        private val timetableid: String? = null,
                        @SerializedName("realtime")
                        private val realtime: Int? = null,
                        @SerializedName("timetableinfo")
                        private val timetableinfo: String? = null
                    )

                    // Unlike the other models, actions and otherFareOffers default to an empty
                    // list rather than null. Gson may skip the Kotlin constructor, in which case
                    // the default is not applied and a missing key can still leave these non-null
                    // fields holding null, so callers reading actions should not rely on the type
                    // alone.
                    data class FareInformationTicket(
                        @SerializedName("name")
                        val name: String? = null,
                        @SerializedName("cost")
                        val cost: Int? = null,
                        @SerializedName("currency")
                        val currency: String? = null,
                        @SerializedName("isTransitPass")
                        val isTransitPass: Boolean? = null,
                        @SerializedName("actions")
                        val actions: List<ActionResponse> = emptyList(),
                        @SerializedName("otherFareOffers")
                        private val otherFareOffers: List<String> = emptyList()
                    )
                }

                // Details of the vehicle run for a public transport leg. The JSON key for
                // timetaibleid is spelled "timetaibleid", and renaming the annotation value would
                // stop that field from being filled. stoppoints allows null entries inside the
                // list as well as a null list.
                data class VehicleJourney(
                    @SerializedName("outCode")
                    private val outCode: String? = null,
                    @SerializedName("directionname")
                    private val directionname: String? = null,
                    @SerializedName("destinationname")
                    private val destinationname: String? = null,
                    @SerializedName("trainNumber")
                    private val trainNumber: String? = null,
                    @SerializedName("chartingName")
                    private val chartingName: String? = null,
                    @SerializedName("category")
                    private val category: String? = null,
                    @SerializedName("codespace")
                    private val codespace: String? = null,
                    @SerializedName("externalid")
                    private val externalid: String? = null,
                    @SerializedName("hasRealTime")
                    private val hasRealTime: Boolean? = null,
                    @SerializedName("line")
                    private val line: Line? = null,
                    @SerializedName("timetaibleid")
                    private val timetaibleid: String? = null,
                    @SerializedName("stoppoints")
                    private val stoppoints: List<StopPointResponse?>? = null
                )

                // value is null both when the key is absent and when it is JSON null; code that
                // sorts or compares scores has to handle null itself.
                data class Score(
                    @SerializedName("value")
                    val value: Int? = null
                )
            }
        }
    }
}

/*
 * Models, for Gson, the JSON body of a journey-planning reply: a root estimatedResults flag and
 * error list, then groups, each holding one ResultJourney whose journeys list their Path legs. A
 * Path carries the leg's times, geometry, scores and duration data plus many nullable
 * mode-specific blocks, such as parking, bike and scooter stations, ride sharing, taxi, rental and
 * fare details. The types hold no logic beyond field access. KickScooterStationResponse, Parking,
 * ParkingChild and RideHailingInformation are plain classes with their own equals, hashCode and
 * toString, and Address derives one string key.
 */
package com.calberio.webservice.route.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.msp.FleetInfoResponse

/**
 * Root object that Gson fills from the response. Every parameter has a default, so Kotlin also
 * emits a no-arg constructor, and a key absent from the JSON keeps its default. For example, a
 * reply with no "groups" key gives an empty list rather than null, and a reply without
 * estimatedResults reads as false.
 */
data class JourneysResponse(
    @SerializedName("estimatedResults")
    val estimatedResults: Boolean = false,
    @SerializedName("groups")
    val groups: List<Group> = emptyList(),
    @SerializedName("errors")
    val errors: List<Error> = emptyList()
) {

    /**
     * One error entry, reused both at the root (errors) and inside each Group. All three fields
     * are nullable with null defaults, so an entry with only a message, or an empty object, still
     * parses.
     */
    data class Error(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null
    )

    /**
     * A named result set. None of its parameters has a default, so Kotlin generates no no-arg
     * constructor for it, and the non-null types of errors and results hold only if the JSON sends
     * both keys. display is a nullable Boolean, so a reader must choose what a missing value means
     * instead of getting false.
     */
    data class Group(
        @SerializedName("name")
        val name: String?,
        @SerializedName("display")
        val display: Boolean?,
        @SerializedName("errors")
        val errors: List<Error>,
        @SerializedName("results")
        val results: ResultJourney
    ) {
        /**
         * The payload of a group: the search's identifier, timestamp, count, error code and
         * message, its from and to stops, and the journeys found. journeycount is taken from the
         * server as sent and is not checked against the size of journeys. nextStartDate and
         * previousArrivalDate each come as a plain string and an ISO 8601 string, and neither form
         * is parsed here.
         */
        data class ResultJourney(
            @SerializedName("journeys_id")
            val journeysId: String? = null,
            @SerializedName("timestamp")
            val timestamp: String? = null,
            @SerializedName("journeycount")
            val journeycount: Int? = null,
            @SerializedName("errorcode")
            val errorcode: Int? = null,
            @SerializedName("errormessagefr")
            val errormessagefr: String? = null,
            @SerializedName("nextStartDate")
            val nextStartDate: String? = null,
            @SerializedName("nextStartDateIso8601")
            val nextStartDateIso8601: String? = null,
            @SerializedName("previousArrivalDate")
            val previousArrivalDate: String? = null,
            @SerializedName("previousArrivalDateIso8601")
            val previousArrivalDateIso8601: String? = null,
            @SerializedName("from")
            val from: StopPointResponse? = null,
            @SerializedName("to")
            val to: StopPointResponse? = null,
            @SerializedName("journeys")
            val journeys: List<Journey> = emptyList()
        ) {
            /**
             * One itinerary. The totals (totaltime, totaltimewalker, totaldistancewalker,
             * totalcost, changescount) are server values, not sums computed from paths, so nothing
             * here keeps them in step with the legs. Fare data appears twice, directly as
             * fareZone, fareAvailability and fareinformations and again inside pricing, and the
             * two are read independently. summaryCode maps the JSON key journeySummaryCode, so
             * renaming the Kotlin property leaves parsing unchanged.
             */
            data class Journey(
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("origin")
                val origin: String? = null,
                @SerializedName("realstartdatetime")
                val realstartdatetime: String? = null,
                @SerializedName("realStartDateTimeIso8601")
                val realStartDateTimeIso8601: String? = null,
                @SerializedName("arrivaldatetime")
                val arrivaldatetime: String? = null,
                @SerializedName("arrivalDateTimeIso8601")
                val arrivalDateTimeIso8601: String? = null,
                @SerializedName("totaltime")
                val totaltime: Int? = null,
                @SerializedName("totaltimewalker")
                val totaltimewalker: Int? = null,
                @SerializedName("totaldistancewalker")
                val totaldistancewalker: Int? = null,
                @SerializedName("co2")
                val co2: String? = null,
                @SerializedName("carco2")
                val carco2: String? = null,
                @SerializedName("carPrice")
                val carPrice: Int? = null,
                @SerializedName("changescount")
                val changescount: Int? = null,
                @SerializedName("farezone")
                val fareZone: String? = null,
                @SerializedName("fareAvailability")
                val fareAvailability: String? = null,
                @SerializedName("fareinformations")
                val fareinformations: List<FareInformation> = emptyList(),
                @SerializedName("criterion")
                val criterion: String? = null,
                @SerializedName("score")
                val score: Score? = null,
                @SerializedName("paths")
                val paths: List<Path> = emptyList(),
                @SerializedName("totalcost")
                val totalcost: Int? = null,
                @SerializedName("ridesharingOperator")
                val ridesharingOperator: String? = null,
                @SerializedName("modes")
                val modes: List<String> = emptyList(),
                @SerializedName("partners")
                val partners: List<Any> = emptyList(),
                @SerializedName("pricing")
                val pricing: PricingResponse? = null,
                @SerializedName("journeySummaryCode")
                val summaryCode: String? = null
            ) {
                // Wraps a single optional integer score; used by both Journey and Path.
                data class Score(
                    @SerializedName("value")
                    val value: Int? = null
                )

                // One leg of a journey, with mode naming how it is travelled. Like Group it has no
                // defaults and no no-arg constructor, so the list fields declared non-null
                // (stoppoints, indications, segments, nextpaths, ridesharingads, notes) have no
                // fallback of their own. The mode-specific objects are all nullable, so any subset
                // may be present. Fields typed Any or List<Any> stay as Gson's generic values
                // (maps, lists, strings, doubles, booleans) and need casting. Some Kotlin names
                // differ from their keys, e.g. park is read into parking and taxiRides into a
                // Taxi.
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
                    val disruptions: List<DisruptionResponse>?,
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
                ) {
                    // Scooter station attached to a leg. Being a plain class with property
                    // initialisers, it has a no-arg constructor, and Gson writes the parsed values
                    // over the initial ones through reflection, private vals included. Only id,
                    // name and operatorId are readable from outside. The private fields show up
                    // only in equals, hashCode and toString.
                    class KickScooterStationResponse {
                        @SerializedName("access")
                        private val access: String? = null

                        /**
                         * distance is a non-null Int initialised to 0, so a missing key reads as 0
                         * and cannot be told apart from a real distance of 0.
                         */
                        @SerializedName("distance")
                        private val distance = 0

                        @SerializedName("id")
                        val id: String? = null

                        /**
                         * lat and lon start at 0.0 when absent, which is itself a valid coordinate
                         * rather than a missing marker.
                         */
                        @SerializedName("lat")
                        private val lat = 0.0

                        @SerializedName("lon")
                        private val lon = 0.0

                        @SerializedName("name")
                        val name: String? = null

                        /**
                         * Gson accepts either "operatorid" or "operatorId" when reading. If one
                         * object contains both, the one that appears later wins. When writing, the
                         * key is "operatorid".
                         */
                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null

                        @SerializedName("status")
                        private val status: String? = null

                        @SerializedName("walkPath")
                        private val walkPath: WalkPath? = null

                        /**
                         * Field-by-field value equality over all nine fields, public and private.
                         * hashCode mixes the same nine, so equal stations get equal hashes.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            // An object of another class, or null, is never equal.
                            if (other !is KickScooterStationResponse) return false

                            if (access != other.access) return false
                            if (distance != other.distance) return false
                            if (id != other.id) return false
                            // Doubles are compared with compareTo instead of ==, which treats NaN
                            // as equal to itself and 0.0 as different from -0.0. That matches
                            // Double.hashCode, so equal objects still hash alike.
                            if (lat.compareTo(other.lat) != 0) return false
                            if (lon.compareTo(other.lon) != 0) return false
                            if (name != other.name) return false
                            if (operatorId != other.operatorId) return false
                            if (status != other.status) return false
                            if (walkPath != other.walkPath) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            // access is a String?, and Kotlin's hashCode on a nullable receiver
                            // gives 0 for null, so a station without access hashes without a null
                            // check here.
                            var result = access.hashCode()
                            // Each step multiplies the running value by 31 and adds the next
                            // field's hash, and any overflow simply wraps, which is harmless for a
                            // hash. Example: with access null and distance 120, the value becomes
                            // 31*0+120 = 120.
                            result = 31 * result + distance
                            // A null id contributes 0, so hashCode works for a station deserialized
                            // without "id", just as equals accepts it; the same holds for name and
                            // walkPath below.
                            result = 31 * result + (id?.hashCode() ?: 0)
                            // Double.hashCode folds the value's 64-bit pattern, so 0.0 hashes to 0
                            // and -0.0 to a different number, consistent with the compareTo checks
                            // in equals.
                            result = 31 * result + lat.hashCode()
                            result = 31 * result + lon.hashCode()
                            result = 31 * result + (name?.hashCode() ?: 0)
                            result = 31 * result + (operatorId?.hashCode() ?: 0)
                            result = 31 * result + (status?.hashCode() ?: 0)
                            // WalkPath does not override hashCode, so this term depends on the
                            // WalkPath instance, not its content.
                            result = 31 * result + (walkPath?.hashCode() ?: 0)
                            return result
                        }

                        /**
                         * Prints every field in declaration order, private ones included, so
                         * values hidden from callers are still visible when the object is printed.
                         */
                        override fun toString(): String {
                            return "KickScooterStationResponse(access=$access, distance=$distance, id=$id, lat=$lat, lon=$lon, name=$name, operatorId=$operatorId, status=$status, walkPath=$walkPath)"
                        }
                    }

                    // A car park attached to a leg (JSON key park on Path). It follows the scooter
                    // station's pattern: a plain class with initialisers, so Gson can call its
                    // no-arg constructor, and only operatorId, id and parkingChild are public.
                    // alternatives holds further Parking objects of the same shape, nested as deep
                    // as the JSON goes.
                    class Parking {
                        @SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null

                        @SerializedName("id")
                        val id: String? = null

                        @SerializedName("lat")
                        private val lat = 0.0

                        @SerializedName("lon")
                        private val lon = 0.0

                        @SerializedName("name")
                        private val name: String? = null

                        /**
                         * distance and the three count fields below are Int? rather than Int, so a
                         * missing value stays null and equals treats it as different from 0.
                         */
                        @SerializedName("distance")
                        private val distance: Int? = null

                        @SerializedName("availability")
                        private val availability: Int? = null

                        /**
                         * The key here is lowercase availableparks, whereas ParkingChild reads
                         * availableParks, so the two nested levels are mapped with different
                         * spellings.
                         */
                        @SerializedName("availableparks")
                        private val availableParks: Int? = null

                        @SerializedName("capacity")
                        private val capacity: Int? = null

                        @SerializedName("access")
                        private val access: String? = null

                        @SerializedName("actions")
                        private val actions: List<ActionResponse>? = null

                        /**
                         * The nested park object is read into parkingChild, which has a priceInfo
                         * field that this level lacks.
                         */
                        @SerializedName("park")
                        val parkingChild: ParkingChild? = null

                        /**
                         * Elements may be null. equals and hashCode reach them through the list's
                         * own equals and hashCode, which call Parking.equals and Parking.hashCode
                         * on each element in turn.
                         */
                        @SerializedName("alternatives")
                        private val alternatives: List<Parking?>? = null

                        /**
                         * Compares all thirteen fields. Lists compare element by element in order,
                         * so two Parkings whose alternatives are the same but in a different order
                         * are unequal.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Parking) return false

                            if (operatorId != other.operatorId) return false
                            if (id != other.id) return false
                            if (lat.compareTo(other.lat) != 0) return false
                            if (lon.compareTo(other.lon) != 0) return false
                            if (name != other.name) return false
                            if (distance != other.distance) return false
                            if (availability != other.availability) return false
                            if (availableParks != other.availableParks) return false
                            if (capacity != other.capacity) return false
                            if (access != other.access) return false
                            if (actions != other.actions) return false
                            // Delegates to ParkingChild.equals, which compares by value.
                            if (parkingChild != other.parkingChild) return false
                            if (alternatives != other.alternatives) return false

                            return true
                        }

                        /**
                         * Mixes the same thirteen fields as equals, in the same order, so equal
                         * Parkings hash alike.
                         */
                        override fun hashCode(): Int {
                            // A null operatorId, id, parkingChild or alternatives contributes 0, so
                            // a Parking missing one of those JSON fields can still be put in a
                            // HashSet or used as a HashMap key.
                            var result = operatorId?.hashCode() ?: 0
                            result = 31 * result + (id?.hashCode() ?: 0)
                            result = 31 * result + lat.hashCode()
                            result = 31 * result + lon.hashCode()
                            result = 31 * result + (name?.hashCode() ?: 0)
                            // For the Int? fields the value itself is the hash and null counts as
                            // 0. A null distance and a distance of 0 therefore hash the same while
                            // equals still tells them apart, which only costs a collision.
                            result = 31 * result + (distance ?: 0)
                            result = 31 * result + (availability ?: 0)
                            result = 31 * result + (availableParks ?: 0)
                            result = 31 * result + (capacity ?: 0)
                            result = 31 * result + (access?.hashCode() ?: 0)
                            result = 31 * result + (actions?.hashCode() ?: 0)
                            result = 31 * result + (parkingChild?.hashCode() ?: 0)
                            result = 31 * result + (alternatives?.hashCode() ?: 0)
                            return result
                        }

                        override fun toString(): String {
                            return "Parking(operatorId=$operatorId, id=$id, lat=$lat, lon=$lon, name=$name, distance=$distance, availability=$availability, availableParks=$availableParks, capacity=$capacity, access=$access, actions=$actions, parkingChild=$parkingChild, alternatives=$alternatives)"
                        }

                        /**
                         * The inner park object. Its fields mirror Parking's, minus alternatives
                         * and a nested park, plus priceInfo as a plain string. Only operatorId is
                         * public.
                         */
                        class ParkingChild {
                            @SerializedName(value = "operatorid", alternate = ["operatorId"])
                            val operatorId: String? = null

                            @SerializedName("id")
                            private val id: String? = null

                            @SerializedName("lat")
                            private val lat = 0.0

                            @SerializedName("lon")
                            private val lon = 0.0

                            @SerializedName("name")
                            private val name: String? = null

                            @SerializedName("distance")
                            private val distance: Int? = null

                            @SerializedName("availability")
                            private val availability: Int? = null

                            @SerializedName("availableParks")
                            private val availableParks: Int? = null

                            @SerializedName("capacity")
                            private val capacity: Int? = null

                            @SerializedName("access")
                            private val access: String? = null

                            @SerializedName("actions")
                            private val actions: List<ActionResponse>? = null

                            @SerializedName("priceInfo")
                            private val priceInfo: String? = null

                            /**
                             * Value equality over all twelve fields, in the same set and order
                             * that hashCode uses.
                             */
                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is ParkingChild) return false

                                if (operatorId != other.operatorId) return false
                                if (id != other.id) return false
                                // As in the other classes, compareTo keeps Double comparison
                                // consistent with Double.hashCode, for NaN and signed zero too.
                                if (lat.compareTo(other.lat) != 0) return false
                                if (lon.compareTo(other.lon) != 0) return false
                                if (name != other.name) return false
                                if (distance != other.distance) return false
                                if (availability != other.availability) return false
                                if (availableParks != other.availableParks) return false
                                if (capacity != other.capacity) return false
                                if (access != other.access) return false
                                if (actions != other.actions) return false
                                if (priceInfo != other.priceInfo) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                // operatorId and id are hashed null-safely, matching equals,
                                // which compares them null-safely.
                                var result = operatorId?.hashCode() ?: 0
                                result = 31 * result + (id?.hashCode() ?: 0)
                                result = 31 * result + lat.hashCode()
                                result = 31 * result + lon.hashCode()
                                result = 31 * result + (name?.hashCode() ?: 0)
                                result = 31 * result + (distance ?: 0)
                                result = 31 * result + (availability ?: 0)
                                result = 31 * result + (availableParks ?: 0)
                                result = 31 * result + (capacity ?: 0)
                                result = 31 * result + (access?.hashCode() ?: 0)
                                result = 31 * result + (actions?.hashCode() ?: 0)
                                result = 31 * result + (priceInfo?.hashCode() ?: 0)
                                return result
                            }

                            override fun toString(): String {
                                return "ParkingChild(operatorId=$operatorId, id=$id, lat=$lat, lon=$lon, name=$name, distance=$distance, availability=$availability, availableParks=$availableParks, capacity=$capacity, access=$access, actions=$actions, priceInfo=$priceInfo)"
                            }
                        }
                    }

                    // Ride-hailing offer for a leg. The field: target puts each annotation on the
                    // backing field that Gson reads. Every parameter has a default, so there is a
                    // no-arg constructor, and a missing waitingTime or nbSeats stays 0.
                    // bookingLink and nbSeats are private, so they appear only through equals,
                    // hashCode and toString.
                    class RideHailingInformation(
                        @field:SerializedName("id")
                        val id: String? = null,
                        @field:SerializedName(value = "operatorid", alternate = ["operatorId"])
                        val operatorId: String? = null,
                        @field:SerializedName("fleetInfo")
                        val fleetInfo: FleetInfoResponse? = null,
                        @field:SerializedName("serviceName")
                        val serviceName: String? = null,
                        @field:SerializedName("waitingTime")
                        val waitingTime: Int = 0,
                        @field:SerializedName("bookingLink")
                        private val bookingLink: String? = null,
                        @field:SerializedName("nbSeats")
                        private val nbSeats: Int = 0
                    ) {

                        /**
                         * Compares all seven constructor properties; fleetInfo is compared with
                         * its own type's equals.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is RideHailingInformation) return false

                            if (id != other.id) return false
                            if (operatorId != other.operatorId) return false
                            if (fleetInfo != other.fleetInfo) return false
                            if (serviceName != other.serviceName) return false
                            if (waitingTime != other.waitingTime) return false
                            if (bookingLink != other.bookingLink) return false
                            if (nbSeats != other.nbSeats) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            // When every property holds its default, each step is 31*0 plus 0, so
                            // the hash is 0.
                            var result = id?.hashCode() ?: 0
                            result = 31 * result + (operatorId?.hashCode() ?: 0)
                            result = 31 * result + (fleetInfo?.hashCode() ?: 0)
                            result = 31 * result + (serviceName?.hashCode() ?: 0)
                            // waitingTime is a non-null Int, so its value is added directly.
                            // Example: with the earlier fields null and waitingTime 5, the running
                            // result here is 5.
                            result = 31 * result + waitingTime
                            result = 31 * result + (bookingLink?.hashCode() ?: 0)
                            // Int.hashCode() returns the value itself, so this is the same as
                            // adding nbSeats directly.
                            result = 31 * result + nbSeats.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "RideHailingInformation(id=$id, operatorId=$operatorId, fleetInfo=$fleetInfo, serviceName=$serviceName, waitingTime=$waitingTime, bookingLink=$bookingLink, nbSeats=$nbSeats)"
                        }
                    }

                    // Bike park reached on a leg: the distance and access for reaching it, the
                    // park itself, the path to it, and alternatives. Every parameter has a
                    // default, so Gson can use the generated no-arg constructor. alternatives is
                    // typed as a list of SecureBikeParkWrapper, not of BikeParkWrapper.
                    data class BikeParkWrapper(
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("bikePark") val bikePark: BikePark? = null,
                        @SerializedName("access") val access: String? = null,
                        @SerializedName("bikePath") val bikePath: BikePath? = null,
                        @SerializedName("alternatives") val alternatives: List<SecureBikeParkWrapper?>? = emptyList()
                    ) {

                        /**
                         * The bike park record. Its operatorId reads only the key "operatorId",
                         * with no alternate spelling, unlike most operator fields in this file.
                         */
                        data class BikePark(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("operatorId") val operatorId: String? = null,
                            @SerializedName("capacity") val capacity: Int? = null,
                            @SerializedName("city") val city: String? = null,
                            @SerializedName("covered") val covered: Boolean? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
                        )

                    }

                    // Secure bike park option with its duration, fee, the park and the walk to it.
                    // @JvmOverloads gives Java callers, and Gson, a no-arg constructor and each
                    // shorter overload. It is neither a data class nor overrides equals, so it
                    // compares and hashes by identity.
                    class SecureBikeParkWrapper @JvmOverloads constructor(
                        @SerializedName("duration") val duration: Int? = null,
                        @SerializedName("fee") val fee: Int? = null,
                        @SerializedName("securebikepark") val securebikepark: SecureBikepark? = null,
                        @SerializedName("walkPath") val walkPath: WalkPath? = null
                    ) {

                        /**
                         * Details of a secure bike park, all nullable: position, operator, opening
                         * hours as a raw string, capacities, type, two boolean system flags and a
                         * walk path. It also compares by identity.
                         */
                        class SecureBikepark @JvmOverloads constructor(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorid: String? = null,
                            @SerializedName("openingHour") val openingHour: String? = null,
                            @SerializedName("capacity") val capacity: Int? = null,
                            @SerializedName("availableCapacity") val availableCapacity: Int? = null,
                            @SerializedName("type") val type: String? = null,
                            @SerializedName("cctvSystem") val cctvSystem: Boolean? = null,
                            @SerializedName("patrolSystem") val patrolSystem: Boolean? = null,
                            @SerializedName("walkPath") val walkPath: WalkPath? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
                        )

                    }

                    // Route to a bike park: its mode, a shape string kept as sent, and origin.
                    data class BikePath(
                        @SerializedName("mode") val mode: String? = null,
                        @SerializedName("shape") val shape: String? = null,
                        @SerializedName("origin") val origin: String? = null
                    )

                    // Small path record reused by several stations. It is a plain class, so two
                    // WalkPaths with the same mode and shape are still unequal and hash
                    // differently, and any equals that includes a walkPath behaves the same way.
                    class WalkPath @JvmOverloads constructor(
                        @SerializedName("mode") val mode: String? = null,
                        @SerializedName("shape") val shape: String? = null
                    )

                    // How to book a leg: a url, a phone number, a message and a duration, any of
                    // which may be absent.
                    data class BookingInfo(
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("phoneNumber") val phoneNumber: String? = null,
                        @SerializedName("message") val message: String? = null,
                        @SerializedName("duration") val duration: Int? = null
                    )

                    // Bike-sharing station. It is a data class whose properties are all private
                    // vars except operatorId, and chance, id and name are reached through the
                    // getters below. Private properties get no generated getters, so those getX
                    // functions do not clash with them. id, mode, name and walkPath have no
                    // default, so there is no no-arg constructor, and their non-null types hold
                    // only if the JSON sends those keys.
                    data class BikeSharingStation(
                        @SerializedName("access") private var access: String? = null,
                        @SerializedName("alternatives") private var alternatives: List<Any?> = emptyList(),
                        @SerializedName("distance") private var distance: Int = 0,
                        @SerializedName("id") private var id: String,
                        @SerializedName("lastupdate") private var lastupdate: Any? = null,
                        @SerializedName("lat") private var lat: Double = 0.0,
                        @SerializedName("lon") private var lon: Double = 0.0,
                        @SerializedName("mode") private var mode: String,
                        @SerializedName("name") private var name: String,
                        @SerializedName("operatorid", alternate = ["operatorId"]) var operatorId: String? = null,
                        @SerializedName("status") private var status: Any? = null,
                        @SerializedName("walkPath") private var walkPath: WalkPath,
                        @SerializedName("bikestands") private var bikeStands: Int = 0,
                        @SerializedName("bikes") private var bikes: Int = 0,
                        @SerializedName("electricalBikes") private var eBikes: Int? = null,
                        @SerializedName("mechanicalBikes") private var mechanicalBikes: Int? = null,
                        @SerializedName("stands") private var stands: Int = 0,
                        @SerializedName("banking") private var banking: Int = 0,
                        @SerializedName("bonus") private var bonus: Int = 0,
                        @SerializedName("availablechance") private var availableChance: Int = 0,
                        @SerializedName("chance") private var chance: BikeSharingStationChance? = null
                    ) {

                        // Returns the nested chance object, or null when the JSON had none.
                        fun getChance(): BikeSharingStationChance? = chance

                        // Non-null by type; returns whatever was stored for the id key.
                        fun getId(): String = id

                        fun getName(): String = name

                    }

                    // The station's chance block: bikes and stands as Doubles, plus date and
                    // origin strings. date and origin have no defaults, so like the station it has
                    // no no-arg constructor.
                    data class BikeSharingStationChance(
                        @SerializedName("date") private var date: String,
                        @SerializedName("bikes") private var bikes: Double = 0.0,
                        @SerializedName("stands") private var stands: Double = 0.0,
                        @SerializedName("origin") private var origin: String
                    ) {

                        fun getBikes(): Double = bikes

                        fun getDate(): String = date

                        fun getOrigin(): String = origin

                        fun getStands(): Double = stands

                    }

                    // A ride-sharing ad for a leg. @Keep asks code shrinking to keep this class
                    // and its members, which Gson reaches by reflection. from, to and User.rating
                    // use Address and Rating from the separate
                    // core.data.place.RideSharingAdResponse and are written out in full, because
                    // inside Path the simple name RideSharingAdResponse means this nested class.
                    // Only id and user are public. The key departureTime is read into
                    // nextDepartureDate and calendars into calendarResponses.
                    @Keep
                    data class RideSharingAdResponse(
                        @SerializedName("id")
                        val id: String? = null,
                        @SerializedName("type")
                        private val type: String? = null,
                        @SerializedName("disabled")
                        private val disabled: Int? = null,
                        @SerializedName("user")
                        val user: User? = null,
                        @SerializedName("from")
                        private val from: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                        @SerializedName("to")
                        private val to: com.calberio.webservice.core.data.place.RideSharingAdResponse.Address? = null,
                        @SerializedName("distance")
                        private val distance: Int? = null,
                        @SerializedName("price")
                        private val price: Int? = null,
                        @SerializedName("currency")
                        private val currency: String? = null,
                        @SerializedName("paymentmodes")
                        private val paymentmodes: List<Any> = emptyList(),
                        @SerializedName("duration")
                        private val duration: Int? = null,
                        @SerializedName("walkDuration")
                        private val walkDuration: Int? = null,
                        @SerializedName("departureTime")
                        private val nextDepartureDate: String? = null,
                        @SerializedName("triptype")
                        private val triptype: String? = null,
                        @SerializedName("createdate")
                        private val createdate: String? = null,
                        @SerializedName("outwardmindeparturedate")
                        private val outwardmindeparturedate: String? = null,
                        @SerializedName("outwardmaxdeparturedate")
                        private val outwardmaxdeparturedate: String? = null,
                        @SerializedName("calendars")
                        private val calendarResponses: List<Any> = emptyList(),
                        @SerializedName("outwardsteps")
                        private val outwardsteps: List<Any> = emptyList(),
                        @SerializedName("returnsteps")
                        private val returnsteps: List<Any> = emptyList(),
                        @SerializedName("comment")
                        private val comment: String? = null
                    ) {
                        // The person behind an ad. id, alias and imageUrl are non-null vars with
                        // no defaults, so User has no no-arg constructor. UserJourney reuses this
                        // type for its user.
                        @Keep
                        data class User(
                            @SerializedName("id")
                            var id: String,
                            @SerializedName("alias")
                            var alias: String,
                            @SerializedName("imageUrl")
                            var imageUrl: String,
                            @SerializedName("rating")
                            private var rating: com.calberio.webservice.core.data.place.RideSharingAdResponse.Rating? = null
                        )
                    }

                    // Ride-sharing park with its access and the car path to it. All parameters
                    // default to null, so Gson can use the no-arg constructor and a missing block
                    // stays null.
                    data class RideSharingParkWrapper(
                        @SerializedName("access")
                        val access: String? = null,

                        @SerializedName("carPath")
                        val carPath: CarPath? = null,

                        @SerializedName("rideSharingPark")
                        val rideSharingPark: RideSharingPark? = null

                    ) {
                        /**
                         * Same three fields as BikePath, but kept as a separate type.
                         */
                        data class CarPath(
                            @SerializedName("mode") val mode: String? = null,
                            @SerializedName("shape") val shape: String? = null,
                            @SerializedName("origin") val origin: String? = null,
                        )

                        /**
                         * The park itself. As with BikePark, operatorId reads only the key
                         * "operatorId", and actions defaults to an empty list.
                         */
                        data class RideSharingPark(
                            @SerializedName("id") val id: String? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                            @SerializedName("name") val name: String? = null,
                            @SerializedName("operatorId") val operatorId: String? = null,
                            @SerializedName("capacity") val capacity: Int? = null,
                            @SerializedName("city") val city : String? = null,
                            @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                        )
                    }

                    // Taxi options for a leg: a time range from min_time to max_time and the list
                    // of rides. All three are non-null vars with no defaults.
                    data class Taxi(
                        @SerializedName("max_time") var maxTime: Int,
                        @SerializedName("min_time") var minTime: Int,
                        @SerializedName("rides") var rides: List<Ride>
                    ) {






                        /**
                         * Driver details of one taxi ride; every field is a non-null String with
                         * no default.
                         */
                        data class Driver(
                            @SerializedName("association") var association: String,
                            @SerializedName("city") var city: String,
                            @SerializedName("name") var name: String,
                            @SerializedName("phoneNumber") var phoneNumber: String
                        )



                        /**
                         * One taxi ride: driving duration, the driver and waiting duration, all
                         * required by their types.
                         */
                        data class Ride(
                            @SerializedName("carDuration") var carDuration: Int,
                            @SerializedName("driver") var driver: Driver,
                            @SerializedName("waitDuration") var waitDuration: Int
                        )
                    }

                    // A ride-sharing user journey on a leg: a departure string, the vehicle, the
                    // user, the ride-sharing mode as an Int, and start and end addresses. Its user
                    // type resolves to the nested RideSharingAdResponse.User of this file, not the
                    // one in core.data.place.
                    data class UserJourney(
                        @SerializedName("id") var id: String,
                        @SerializedName("departure") var departure: String,
                        @SerializedName("vehicle") var vehicle: Vehicle,
                        @SerializedName("user") var user: RideSharingAdResponse.User,
                        @SerializedName("ridesharingmode") var ridesharingmode: Int,
                        @SerializedName("from") var from: Address,
                        @SerializedName("to") var to: Address
                    ) {



                        /**
                         * An address endpoint. city and id are declared non-null, while name and
                         * type may be null.
                         */
                        data class Address(
                            @SerializedName("city") var city: String,
                            @SerializedName("id") var id: String,
                            @SerializedName("lat") var lat: Double,
                            @SerializedName("lon") var lon: Double,
                            @SerializedName("name") var name: String?,
                            @SerializedName("type") var type: String?
                        ) {



                            /**
                             * Key made by joining type and id with a pipe, computed on every read.
                             * Example: type "stop" and id "42" give "stop|42". A null type becomes
                             * the text "null", giving "null|42", because string templates print
                             * null that way. Declared in the body, it takes no part in equals,
                             * hashCode or copy, and two addresses with the same type and id share
                             * a key even if their coordinates differ.
                             */
                            val addressId: String
                                get() = "$type|$id"
                        }



                        /**
                         * Seat data for a ride-sharing vehicle. Both parameters have defaults (0
                         * seats, placesAvailability true), so a missing key yields those values,
                         * and placesAvailability is not derived from availableSeats.
                         */
                        data class Vehicle(
                            @SerializedName("availableseats") val availableSeats: Int = 0,
                            @SerializedName("placesAvailability") val placesAvailability: Boolean = true
                        )

                    }

                    // A via point: a numeric code and a name, both optional.
                    data class Via(
                        @SerializedName("code") val code: Int? = null,
                        @SerializedName("name") val name: String? = null
                    )

                    // Private-hire offer with the same fields as RideHailingInformation minus id
                    // and fleetInfo. As a data class, it gets equality, hashing and copy from the
                    // compiler, and all its fields are public.
                    data class VtcInformation(
                        @SerializedName(alternate = ["operatorId"], value = "operatorid") val operatorId: String? = null,
                        @SerializedName("serviceName") val serviceName: String? = null,
                        @SerializedName("waitingTime") val waitingTime: Int = 0,
                        @SerializedName("bookingLink") val bookingLink: String? = null,
                        @SerializedName("nbSeats") val nbSeats: Int = 0,
                    )

                    // One walking or riding instruction of a path, starting at lat_start/lon_start.
                    data class Indication(
                        @SerializedName("distance") val distance: Long? = null,
                        @SerializedName("duration") val duration: Double? = null,
                        @SerializedName("instruction") val instruction: String? = null,
                        @SerializedName("icon") val icon: String? = null,
                        @SerializedName("lat_start") val latStart: Double? = null,
                        @SerializedName("lon_start") val lonStart: Double? = null,
                        @SerializedName("lat_end") val latEnd: Double? = null,
                        @SerializedName("lon_end") val lonEnd: Double? = null
                    )

                    // The free-floating vehicle to pick up (or to leave, for the check-in block).
                    data class FreeFloatingVehicleInformation(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("mode") val mode: String? = null,
                        @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("walkPath") val walkPath: WalkPath? = null
                    )

                    // Rental car for a leg. limitStartTime maps the key limitstarttime and keeps
                    // it as a raw string.
                    data class CarRental(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String? = null,
                        @SerializedName("category") val category: String? = null,
                        @SerializedName("brand") val brand: String? = null,
                        @SerializedName("model") val model: String? = null,
                        @SerializedName("limitstarttime") val limitStartTime: String? = null
                    )

                    // Rental station: its id, operator and car count nbCars.
                    data class CarRentalStation(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName(value = "operatorid", alternate = ["operatorId"]) val operatorId: String? = null,
                        @SerializedName("nbCars") val nbCars: Int? = null
                    )
                }

                // Fare for one stretch of a journey, used by Journey.fareinformations,
                // Path.fareInformation and PricingResponse.fareinformations. Only ticket is
                // public. start, end and unavailable are private and still count in the data-class
                // equals, hashCode and toString.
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
                    /**
                     * One end of a fare stretch: stop-style data with wheelchair and elevator
                     * flags as strings and realtime as an Int. Every field is private, so code
                     * outside the class sees them only through equals, hashCode and toString.
                     */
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

                    /**
                     * The ticket for a stretch: name, cost and currency, a transit-pass flag,
                     * actions, and a private list of otherFareOffers.
                     */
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

                // The scheduled vehicle run on a transit leg. It carries line data both as a
                // nested LineResponse and as flat fields (lineid, linesname, linelname), plus
                // subnetwork, direction, colours as strings and accessibility. The operatorid key
                // has no alternate spelling here, unlike Path.operatorId.
                data class VehicleJourney(
                    @SerializedName("line") val line: LineResponse? = null,
                    @SerializedName("operatorid") val operatorid: String? = null,
                    @SerializedName("lineid") val lineid: String? = null,
                    @SerializedName("linesname") val linesname: String? = null,
                    @SerializedName("linelname") val linelname: String? = null,
                    @SerializedName("subnetworkid") val subnetworkid: String? = null,
                    @SerializedName("subnetworkname") val subnetworkname: String? = null,
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("destinationdisplay") val destinationdisplay: String? = null,
                    @SerializedName("direction") val direction: String? = null,
                    @SerializedName("color") val color: String? = null,
                    @SerializedName("textColor") val textColor :String? = null,
                    @SerializedName("schedulesearchmode") val schedulesearchmode: String? = null,
                    @SerializedName("mobilityfacility") val mobilityfacility: MobilityFacilityResponse? = null,
                    @SerializedName("destinationId") val destinationId: String? = null
                ) {
                    /**
                     * Accessibility flags for the vehicle, kept as strings as sent. The Kotlin
                     * names are shortened from the JSON keys, e.g. visual reads visualinformation
                     * and wheelchairs reads suitableforwheelchairs.
                     */
                    data class MobilityFacilityResponse(
                        @SerializedName("audioinformation") val audio: String? = null,
                        @SerializedName("visualinformation") val visual: String? = null,
                        @SerializedName("suitableforwheelchairs") val wheelchairs: String? = null,
                        @SerializedName("bikeOnBoard") val bikeOnBoard: String? = null
                    )
                }

                // Pricing text nested in PricingResponse: a title, a description and an optional
                // link with url and label.
                data class PricingInformationResponse(
                    @SerializedName("title") val title: String? = null,
                    @SerializedName("description") val description: String? = null,
                    @SerializedName("link") val link :LinkResponse? = null,
                ){
                    data class LinkResponse(
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("label") val label: String? = null,
                    )
                }

                // Grouped pricing for a journey: total, currency, availability, fare stretches,
                // pricing text, subscription coverage, labels, a display flag and actions. Every
                // parameter has a default, so a missing displayFareDetails reads as true and
                // missing lists are empty instead of null.
                data class PricingResponse(
                    @SerializedName("totalcost") val totalcost: Int? = null,
                    @SerializedName("currency") val currency: String? = null,
                    @SerializedName("fareAvailability") val fareAvailability: String? = null,
                    @SerializedName("fareinformations") val fareinformations: List<FareInformation> = emptyList(),
                    @SerializedName("pricingInformation") val pricingInformation: PricingInformationResponse? = null,
                    @SerializedName("fareSubscriptionCoverage") val fareSubscriptionCoverage: String? = null,
                    @SerializedName("fareLabels") val fareLabels: List<String> = emptyList(),
                    @SerializedName("displayFareDetails") val displayFareDetails: Boolean = true,
                    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                )
            }
        }
    }
}

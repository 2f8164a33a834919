package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

/**
 * Every field is nullable with a default, so each key may be missing or null in the JSON. The data
 * is read through private properties and never exposed directly.
 */
internal class JourneysResponse(
    @SerializedName("gaId") private val gaId: String? = null,
    @SerializedName("gaT") private val gaT: String? = null,
    @SerializedName("geod") private val geod: Geod? = null,
    @SerializedName("groups") private val groups: Array<Group>? = null,
    @SerializedName("network") private val network: Network? = null
) {

    /**
     * Results are grouped, and each group carries its own summary alongside the per-result
     * summaries. Position is nullable, so ordering by it must handle a missing value.
     */
    internal class Group(@SerializedName("id") private val id: String? = null, @SerializedName("name") private val name: String? = null, @SerializedName("position") private val position: Int? = null, @SerializedName("summary") private val summary: SummaryResponse? = null, @SerializedName("tag") private val tag: String? = null, @SerializedName("results") private val results: Array<ResultJourney>? = null) {



        /**
         * Walk speed and effective margins arrive as strings, not numbers, and must be parsed
         * before any arithmetic.
         */
        internal class ResultJourney(
            @SerializedName("journey") private val journey: Journey? = null,
            @SerializedName("summary") private val summary: SummaryResponse? = null,
            @SerializedName("currencytype") private val currencytype: String? = null,
            @SerializedName("fares") private val fares: Array<Fare>? = null,
            @SerializedName("performance") private val performance: Performance? = null,
            @SerializedName("feedInfo") private val feedInfo: FeedInfo? = null,
            @SerializedName("walkspeed") private val walkSpeed: String? = null,
            @SerializedName("effmargins") private val effmargins: String? = null
        ) {



            internal class Journey(
                @SerializedName("id") private val id: String? = null,
                @SerializedName("path") private val path: Array<Path>? = null,
                @SerializedName("accessibility_ratio") private val accessibilityRatio: String? = null,
                @SerializedName("alerts") private val alerts: Array<Alert>? = null
            ) {



                internal class Path {
                    /**
                     * Unlike the outer response classes, these properties are non-null with no
                     * defaults. Gson fills fields without calling the constructor, so a field
                     * absent from the JSON can still be null here despite the Kotlin type.
                     */
                    internal data class Taxi(
                        @SerializedName("max_time") var maxTime: Int,
                        @SerializedName("min_time") var minTime: Int,
                        @SerializedName("rides") var rides: List<Ride>
                    ) {






                        data class Driver(
                            @SerializedName("association") var association: String,
                            @SerializedName("city") var city: String,
                            @SerializedName("name") var name: String,
                            @SerializedName("phoneNumber") var phoneNumber: String
                        )



                        /**
                         * Car and wait durations are plain integers whose unit is not fixed by
                         * this class.
                         */
                        data class Ride(
                            @SerializedName("carDuration") var carDuration: Int,
                            @SerializedName("driver") var driver: Driver,
                            @SerializedName("waitDuration") var waitDuration: Int
                        )
                    }



                    data class UserJourney(
                        @SerializedName("id") var id: String,
                        @SerializedName("departure") var departure: String,
                        @SerializedName("vehicle") var vehicle: Vehicle,
                        @SerializedName("user") var user: RideSharingAdResponse.User,
                        @SerializedName("ridesharingmode") var ridesharingmode: Int,
                        @SerializedName("from") var from: Address,
                        @SerializedName("to") var to: Address
                    ) {



                        data class Address(
                            @SerializedName("city") var city: String,
                            @SerializedName("id") var id: String,
                            @SerializedName("lat") var lat: Double,
                            @SerializedName("lon") var lon: Double,
                            @SerializedName("name") var name: String?,
                            @SerializedName("type") var type: String?
                        ) {



                            /**
                             * Joins type and id with "|"; a null type prints as the text "null",
                             * so type "stop" with id "42" gives "stop|42" and a missing type gives
                             * "null|42".
                             */
                            val addressId: String
                                get() = "$type|$id"
                        }



                        data class Vehicle(
                            @SerializedName("availableseats") val availableSeats: Int = 0,
                            @SerializedName("placesAvailability") val placesAvailability: Boolean = true
                        )

                    }


                    /**
                     * Every property has a default, so Gson can use the no-argument constructor
                     * and leave absent fields null. Line appears both as a nested line object and
                     * as flat id and name fields, and any of these may be missing.
                     */
                    internal data class VehicleJourney(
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
                         * The accessibility flags are strings rather than booleans, so callers
                         * compare text values.
                         */
                        data class MobilityFacilityResponse(
                            @SerializedName("audioinformation") val audio: String? = null,
                            @SerializedName("visualinformation") val visual: String? = null,
                            @SerializedName("suitableforwheelchairs") val wheelchairs: String? = null,
                            @SerializedName("bikeOnBoard") val bikeOnBoard: String? = null
                        )
                    }

                }

            }

        }


    }

}

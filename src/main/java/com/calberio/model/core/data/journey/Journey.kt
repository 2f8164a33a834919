/*
 * Immutable model of a computed trip from an origin to a destination. A Journey carries summary
 * figures for the whole trip, such as times, walking totals, CO2, change count, score and fares,
 * plus a list of Path legs. Each leg pairs a Transport with its start and end stop points and
 * timing, and carries nullable blocks for details that belong to one kind of service, such as
 * sharing stations, rentals, ridesharing, taxis or parking. Every type is a Kotlin data class or
 * enum, so instances compare by value and are changed only through copy.
 */
package com.calberio.model.core.data.journey

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.schedules.DisruptionPattern
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import java.util.Date

/**
 * The summary fields are stored as given. Nothing here computes totalTime, totalCost, changesCount
 * or the walking totals from paths, and nothing checks that arrivalDatetime follows startDatetime,
 * so whoever builds a Journey must keep these values consistent. totalCost, fareAvailability and
 * fareInformations also appear inside pricing, and the two copies can differ because neither is
 * derived from the other.
 */
data class Journey(
    val id: String,
    val origin: String,
    val startDatetime: Date,
    val arrivalDatetime: Date,
    val totalTime: Int,
    val totalTimeWalker: Int,
    val totalDistanceWalker: Int,
    val co2: String,
    val carCo2: String?,
    val carPrice: Int?,
    val changesCount: Int,
    val criterion: String,
    val score: Score,
    val paths: List<Path>,
    val totalCost: Int,
    val fareAvailability: FareAvailability?,
    val fareInformations: List<FareInformation>,
    val pricing: Pricing?,
    val summaryCode: String?
) {
    /**
     * Wrapping the Int gives scores their own type, so they are not mixed up with other Int
     * fields. The same Score type is used at both journey and path level, and equality compares
     * only the value.
     */
    data class Score(
        val value: Int
    )

    /**
     * One leg of the journey. The nullable blocks from vehicleJourney to via are independent
     * fields. No rule enforces that exactly one, or any, is set, so readers must test each for
     * null instead of inferring it from the transport. cost is nullable here, while
     * Journey.totalCost is not.
     */
    data class Path(
        val transport: Transport,
        val start: Place.StopPoint,
        val end: Place.StopPoint,
        val startDatetime: Date,
        val arrivalDatetime: Date,
        val waitTime: Int,
        val commuteTime: Int,
        val duration: Int,
        val distance: Double,
        val score: Score,
        val indications: List<Indication>,
        val shapes: List<String>,
        val vehicleJourney: VehicleJourney?,
        val freeFloatingVehicleInformation: FreeFloatingVehicleInformation?,
        val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation?,
        val rideHailingInformation: RideHailingInformation?,
        val vtcInformation: VtcInformation?,
        val carRental: CarRental?,
        val carRentalStation: CarRentalStation?,
        val bikeSharingStation: BikeSharingStation?,
        val kickScooterStation: KickScooterStation?,
        val ridesharing: Ridesharing?,
        val ridesharingAd: RidesharingAd?,
        val rideSharingPark: RideSharingParkWrapper?,
        val parking: Parking?,
        val origin: String,
        val cost: Int?,
        val disruptions: List<Disruption>?,
        val taxiRides: Taxi?,
        val via: Via?
    ) {
        /**
         * A single turn-by-turn step anchored at start. distance is an Int while duration is a
         * Double, so code that combines the two must convert one of them.
         */
        data class Indication(
            val distance: Int,
            val duration: Double,
            val start: LatLng,
            val instruction: String,
            val icon: String
        )

        /**
         * line is required even though id, direction and destination fields may be null, so a
         * vehicle journey can always be shown by its line alone.
         */
        data class VehicleJourney(
            val id: String?,
            val line: Line,
            val destinationDisplay: String?,
            val direction: String?,
            val destinationId: String?
        )

        data class KickScooterStation(
            val id: String,
            val name: String,
            val operator: AppNetwork.Operator?
        )
        data class Ridesharing(
            val id: String?,
            val availableSeats: Int,
            val placesAvailability: Boolean,
            val origin: String,
            val operator: AppNetwork.Operator?,
            val driverName: String,
            val iconUri: String?,
            val ridesharingmode: Int,
            val departureDate: String,
            val fromId: String,
            val toId: String
        )

        data class CarRentalStation(
            val id: String,
            val operator: AppNetwork.Operator?
        )

        data class BikeSharingStation(
            val id: String,
            val name: String,
            val operator: AppNetwork.Operator?,
            val chances: BikeSharingStationChance?
        )

        data class BikeSharingStationChance(
            val date: String,
            val bikes: Double,
            val stands: Double,
            val origin: String
        )

        data class CarRental(
            val id: String,
            val category: String,
            val brand: String,
            val model: String,
            val limitStartTime: String?,
            val operator: AppNetwork.Operator?
        )

        data class Parking(
            val id: String,
            val operator: AppNetwork.Operator?
        )

        data class RidesharingAd(
            val id: String?,
            val driverName: String,
            val iconUri: String
        )

        /**
         * Unlike the other operator fields in this file, operator is non-null here. Path holds two
         * of these, one for the pickup and one for the check-in, and both may be null.
         */
        data class FreeFloatingVehicleInformation(
            val id: String,
            val name: String?,
            val mode: Modes,
            val operator: AppNetwork.Operator
        )

        data class VtcInformation(
            val serviceName: String?,
            val waitingTime: Int,
            val nbSeats: Int,
            val bookingLink: String?,
            val operator: AppNetwork.Operator?
        )

        data class RideHailingInformation(
            val id: String?,
            val serviceName: String?,
            val waitingTime: Int,
            val operator: AppNetwork.Operator?
        )

        data class Disruption(
            val id: String,
            val title: String,
            val category: String,
            val criticity: String,
            val message: String,
            val patterns: List<DisruptionPattern>
        )

        /**
         * All three parts are non-null, so a wrapper always carries both the car path to the park
         * and the park itself.
         */
        data class RideSharingParkWrapper(
            val access: String,
            val carPath: CarPath,
            val rideSharingPark: RideSharingPark
        ) {
            data class CarPath(
                val mode: Modes,
                val shape: String,
                val origin: String
            )

            data class RideSharingPark(
                val id: String,
                val operatorId: String?,
                val name: String,
                val lat: Double,
                val lon: Double,
                val city: String,
                val capacity: Int,
                val actions: List<Action>
            )
        }

        /**
         * maxTime and minTime are stored beside rides and are not computed from them, so an empty
         * rides list can still report a time range.
         */
        data class Taxi(
            val maxTime: Int,
            val minTime: Int,
            val rides: List<Ride>
        ) {
            data class Ride(
                val carDuration: Int,
                val driver: Driver,
                val waitDuration: Int
            )

            data class Driver(
                val association: String,
                val city: String,
                val name: String,
                val phoneNumber: String
            )
        }

        data class Via(
            val code: Int?,
            val name: String
        )
    }

    data class FareInformation(
        val name: String,
        val cost: Int,
        val currency: String,
        val isTransitPass: Boolean,
        val actions: List<Action>
    )

    /**
     * Groups the fare data with display hints. displayFareDetails and fareLabels are passed
     * through as given, with no link to the other fields enforced.
     */
    data class Pricing(
        val totalCost: Int,
        val currency: String,
        val fareAvailability: FareAvailability?,
        val fareInformations: List<FareInformation>,
        val pricingInformation: PricingInformation?,
        val fareSubscriptionCoverage: FareSubscriptionCoverage?,
        val fareLabels: List<String>,
        val displayFareDetails: Boolean
    )

    data class PricingInformation(
        val title: String,
        val description: String,
        val link: Link?
    ) {
        data class Link(
            val url: String,
            val label: String
        )
    }

    /**
     * The two enums have the same constants but are separate types, so one cannot be assigned to
     * the other without an explicit mapping.
     */
    enum class FareSubscriptionCoverage { YES, PARTIAL, NO }
    enum class FareAvailability { YES, PARTIAL, NO }
}

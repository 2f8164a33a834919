/*
 * Models the kinds of map places as one sealed hierarchy, so code can switch over the subtypes
 * exhaustively. Each subtype carries the shared id, position, name, actions and brand id from
 * Place, plus its own fields such as counts, docks, vehicles, lines or schedules. Nested types
 * describe sub-parts such as docks, vehicles, charging points and connectors, each with its own
 * status enum. The toPoi extension at the end reduces any place to a Poi that holds only a name
 * and a position, and it picks an address over the name for a few subtypes.
 */
package com.calberio.model.core.data.place

import android.os.Parcelable
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import kotlinx.parcelize.Parcelize

/**
 * Because Place is sealed, a when used as an expression, as in toPoi, must cover each subtype.
 * Adding a subtype without a branch there stops compiling.
 */
sealed class Place {
    abstract val id: String
    /**
     * Becomes the Poi position in toPoi, and from it Poi builds its default coordinate-based id.
     */
    abstract val latLng: LatLng
    abstract val name: String
    /**
     * Some subtypes default this to an empty list, and the rest require callers to pass it.
     */
    abstract val typeActions: List<Action>
    /**
     * toPoi does not copy the brand id into the Poi.
     */
    abstract val brandId: String?

    data class PointOfInterest(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val description: String?,
        override val brandId: String?,
        val category: Category,
        val subCategory: Category,
        val city: String?,
        val address: String?,
        val isAFavorite: Boolean,
        val order: Int = 0
    ) : Place() {
        // category and subCategory both use this type, so each one holds a
        // PointOfInterestSubCategory value as its id, plus an optional label.
        data class Category(
            val id: PointOfInterestSubCategory,
            val label: String?
        )
    }

    /**
     * Unlike PointOfInterest, typeActions has no default here, so every caller must pass it.
     * haselevator and wheelchairBoarding are nullable strings rather than booleans, so the caller
     * decides how to read them.
     */
    data class StopPoint(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action>,
        val description: String?,
        override val brandId: String?,
        val modes: Modes?,
        val modeImageName: String?,
        val city: String?,
        val address: String?,
        val codes: List<Code>?,
        val stopArea: StopArea?,
        val audioInformation: String?,
        val visualInformation: String?,
        val haselevator: String?,
        val wheelchairBoarding: String?,
        val extId: String?,
        val type: String?,
        val lines: List<Line>,
        val commercialModes: List<CommercialMode>
    ) : Place()

    /**
     * stopPointIds and stopPoints are separate lists, and nothing here keeps them in step. One may
     * hold entries while the other is empty.
     */
    data class StopArea(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action>,
        val description: String?,
        override val brandId: String?,
        val mode: Modes?,
        val modeImageName: String?,
        val city: String?,
        val lines: List<Line>,
        val stopPointIds: List<String>,
        val stopPoints: List<StopPoint>
    ) : Place() {
        @Parcelize
        data class StopAreaAction(val id: String, val latLng: LatLng, val name: String) : Parcelable
    }

    /**
     * upcomingDeparturesForLine maps a string key to a pair of departure schedules and directions.
     * It defaults to an empty map, so a place built without schedules has no entries rather than
     * null.
     */
    data class StopPointWithSchedules(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val description: String?,
        override val brandId: String?,
        val mode: Modes,
        val lines: List<LineStopPoint>,
        val stopPoint: StopPoint,
        val upcomingDeparturesForLine: Map<String, Pair<List<StopPointTimeSchedule>, List<Direction>>> = emptyMap()

    ) : Place() {
        /**
         * Pairs one line with a stop point. It is a distinct type from
         * ClusteredLineStopPoint.LineStopPoint even though the fields match, so values must be
         * copied to pass between the two.
         */
        data class LineStopPoint(
            val line: Line,
            val stopPoint: StopPoint,
        )
    }

    /**
     * Has the same fields as StopPointWithSchedules but is a separate subtype, so an is check or
     * when branch for one never matches the other. toPoi has a branch for each.
     */
    data class ClusteredLineStopPoint(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val description: String?,
        override val brandId: String?,
        val mode: Modes,
        val lines: List<LineStopPoint>,
        val stopPoint: StopPoint,
        val upcomingDeparturesForLine: Map<String, Pair<List<StopPointTimeSchedule>, List<Direction>>> = emptyMap()

    ) : Place() {
        data class LineStopPoint(
            val line: Line,
            val stopPoint: StopPoint,
        )
    }

    /**
     * vehicleCount is stored apart from vehicles, so it need not equal vehicles.size.
     * vehiclesAction is a list separate from the station's own typeActions.
     */
    data class CarSharingStation(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        val description: String?,
        val address: String?,
        val fare: String?,
        val vehicleCount: Int,
        val vehicles: List<Vehicle>,
        val vehiclesAction: List<Action>,
        override val typeActions: List<Action>,
        val capacity: Int
    ) : Place() {
        /**
         * The price is kept in whole cents next to a currency code. For example, priceInCents 250
         * means 2.50 in that currency. Both fields are nullable and set independently.
         */
        data class Vehicle(
            val id: String,
            val name: String,
            val category: String?,
            val brand: String?,
            val model: String?,
            val seats: Int,
            val typeActions: List<Action>,
            val distance: Int?,
            val autonomy: Int?,
            val batteryLevel: Int?,
            val info: String?,
            val plate: String?,
            val engineType: String?,
            val quoteId: String?,
            val priceInCents: Int?,
            val currencyCode: String?
        )
    }

    /**
     * capacity, capacityPRM and availableParks are independent counts, and none is derived from
     * another here. toPoi names this place by its address when the address is non-null.
     */
    data class ParkAndRide(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val capacityPRM: Int,
        val isAvailable: Boolean,
        val availableParks: Int
    ) : Place()

    /**
     * Has the same fields as ParkAndRide, but toPoi always uses the name and never the address.
     */
    data class Park(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val capacityPRM: Int,
        val isAvailable: Boolean,
        val availableParks: Int
    ) : Place()

    /**
     * secureBikeStands and coveredBikeStands are separate counts, and neither is computed from the
     * other.
     */
    data class SecureBikePark(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val city: String?,
        val secureBikeStands: Int,
        val coveredBikeStands: Int,
        val address: String?

    ) : Place()

    /**
     * Only id, latLng and name are required. Every count defaults to -1, so an unset count can be
     * told apart from a real 0, and status defaults to OFFLINE. For example, bikes of -1 with
     * eBikes of 3 is not a total of 2.
     */
    data class BikeSharingStation(
        override val id: String,
        val gisTypeId: String? = null,
        override val latLng: LatLng,
        val distance: Int? = null,
        override val name: String,
        override val brandId: String? = null,
        override val typeActions: List<Action> = emptyList(),
        val description: String? = null,
        val isAFavorite: Boolean = false,
        val bikes: Int = -1,
        val stands: Int = -1,
        val capacity: Int = -1,
        val eBikes: Int = -1,
        val mechanicalBikes: Int = -1,
        val status: String = "OFFLINE",
        val fare: String? = null,
        val docks: List<Dock> = emptyList()
    ) : Place() {
        // bikeId, bikeName, charging, secured and batteryValue are all nullable, so a dock need
        // not report them. status is required.
        data class Dock(
            val id: String,
            val name: String,
            val bikeId: String?,
            val bikeName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>,
        ) {
            /**
             * BIKE_BOOKED and BIKE_DISABLED exist only here and not in
             * KickScooterStation.Dock.Status. Both enums include UNKNOWN.
             */
            enum class Status {
                BIKE_AVAILABLE,
                DOCK_AVAILABLE,
                MAINTENANCE,
                DISCONNECTED,
                IN_ERROR,
                BIKE_BOOKED,
                BIKE_DISABLED,
                UNKNOWN
            }
        }

        // An empty companion that lets extension functions be declared on
        // BikeSharingStation.Companion.
        companion object
    }

    /**
     * Carries only a single capacity count, with no availability fields.
     */
    data class BikePark(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val capacity: Int
    ) : Place()

    /**
     * address is non-null here, unlike most subtypes, yet toPoi still uses the name for this
     * place.
     */
    data class BikeRentalAgency(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val address: String,
        val capacity: Int
    ) : Place()

    /**
     * city is required, and the three status flags are independent booleans. toPoi uses the
     * address when it is non-null and the name otherwise.
     */
    data class FreeFloatingVehicle(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val mode: Modes,
        val address: String?,
        val city: String,
        val autonomy: Int?,
        val batteryLevel: Int?,
        val plateNumber: String?,
        val fare: String?,
        val isReserved: Boolean,
        val isDisabled: Boolean,
        val isLocked: Boolean
    ) : Place()

    /**
     * vehicles and availableDocks are counts stored apart from docks, so nothing here makes them
     * agree with the docks' statuses.
     */
    data class KickScooterStation(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val vehicles: Int,
        val availableDocks: Int,
        val capacity: Int,
        val docks: List<Dock>,
    ) : Place() {
        // Unlike BikeSharingStation.Dock, vehicleId is non-null here, so every dock needs a value
        // even when its status is DOCK_AVAILABLE.
        data class Dock(
            val id: String,
            val name: String,
            val vehicleId: String,
            val vehicleName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>
        ) {
            enum class Status {
                VEHICLE_AVAILABLE,
                DOCK_AVAILABLE,
                MAINTENANCE,
                DISCONNECTED,
                IN_ERROR,
                UNKNOWN
            }
        }
    }

    /**
     * capacity is nullable while availability is a required Int. Nothing here derives availability
     * from the statuses in evses.
     */
    data class ChargingStation(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val evses: List<Evse>,
        val realTime: Boolean,
        val capacity: Int?,
        val availability: Int
    ) : Place() {
        /**
         * One charging point with its own status, its capability list and the connectors it
         * offers.
         */
        data class Evse(
            val id: String,
            val status: Status,
            val capabilities: List<Capabilities>,
            val connectors: List<Connector>
        ) {
            enum class Status {
                AVAILABLE,
                CHARGING,
                UNKNOWN,
                REMOVED,
                INOPERATIVE
            }

            enum class Capabilities {
                RFID_READER,
                REMOTE_START_STOP_CAPABLE
            }

            /**
             * kwPower is a whole Int, so the connector's power is stored without a fractional
             * part.
             */
            data class Connector(
                val id: String,
                val standard: Standard,
                val kwPower: Int,
                val powerType: PowerType
            ) {
                enum class Standard {
                    DOMESTIC_E,
                    IEC_62196_T2,
                    IEC_62196_T3A,
                    CHADEMO,
                    COMBO
                }

                enum class PowerType {
                    AC_1_PHASE,
                    AC_3_PHASE
                }
            }
        }
    }

    /**
     * departureTime is kept as an unparsed nullable string, while duration and walkDuration are
     * required Ints. The from and to city and address fields are all non-null.
     */
    data class RideSharingAd(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action>,
        val description: String?,
        override val brandId: String?,
        val imageUrl: String?,
        val cityFrom: String,
        val cityTo: String,
        val addressFrom: String,
        val addressTo: String,
        val departureTime: String?,
        val duration: Int,
        val walkDuration: Int
    ) : Place()

    /**
     * nameWithCity is stored alongside name and is not derived from it here.
     */
    data class RideSharingStation(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        val lines: List<Line>,
        override val typeActions: List<Action>,
        val description: String?,
        override val brandId: String?,
        val nameWithCity: String
    ) : Place()

    /**
     * Unlike most subtypes, city is non-null here, together with a required capacity.
     */
    data class RideSharingPark(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action>,
        val description: String?,
        val city: String,
        val capacity: Int
    ) : Place()

    data class PointOfSale(
        override val id: String,
        val gisTypeId: String?,
        override val latLng: LatLng,
        val distance: Int?,
        override val name: String,
        override val typeActions: List<Action>,
        val description: String?,
        override val brandId: String?,
        val info: String?
    ) : Place()

    /**
     * An empty companion that lets extension functions be declared on Place.Companion.
     */
    companion object
}

/**
 * Builds a Poi from only a name and latLng, so every other Poi field keeps its default, type stays
 * ADDRESS, and the id comes from the coordinates. For example, a place at 48.1, 2.3 gets the id
 * ADDRESS|48.1,2.3.
 */
fun Place.toPoi(): Poi {
    // An exhaustive when with no else branch. CarSharingStation, ParkAndRide and
    // FreeFloatingVehicle take their address when it is non-null and fall back to the name, and
    // every other subtype takes the name.
    val name = when (this) {
        is Place.BikePark -> this.name
        is Place.BikeRentalAgency -> this.name
        is Place.BikeSharingStation -> this.name
        is Place.CarSharingStation -> this.address ?: this.name
        is Place.ClusteredLineStopPoint -> this.name
        is Place.StopPointWithSchedules -> this.name
        is Place.Park -> this.name
        is Place.ParkAndRide -> this.address ?: this.name
        is Place.StopPoint -> this.name
        is Place.StopArea -> this.name
        is Place.PointOfSale -> this.name
        is Place.SecureBikePark -> this.name
        is Place.FreeFloatingVehicle -> this.address ?: this.name
        is Place.RideSharingStation -> this.name
        is Place.RideSharingPark -> this.name
        is Place.RideSharingAd -> this.name
        is Place.ChargingStation -> this.name
        is Place.KickScooterStation -> this.name
        is Place.PointOfInterest -> this.name
    }
    // The Poi's own address field stays null even when its name was taken from the place's
    // address.
    return Poi(name = name, latLng = this.latLng)
}

/*
 * Describes a proximity filter as one Category plus a list of Type values, where each Type may
 * carry a map of modes, a map of operators, or neither, alongside its filterable and enabled
 * flags. The WithModes and WithOperators interfaces mark which subclasses hold which map, and the
 * base methods modes() and operators() read them through a safe cast, so callers never need to
 * branch on the concrete subclass. The companion function from() turns a string name into a Type
 * by matching it against the ProximityFiltersTypes entry names, dropping any map the chosen
 * subclass does not hold. Unknown names end in an exception rather than a default Type.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.transport.Modes
import java.util.Locale

/**
 * Nothing here checks that the category fits the listed types, and types is a plain List, so it
 * may be empty or hold the same Type twice.
 */
public data class ProximityFilters(
    val category: Category,
    val types: List<Type>,
) {

    /**
     * The entry names are the only strings from() accepts, so renaming an entry changes which
     * input matches. An entry added here is not parseable until from() gains a matching branch.
     */
    public enum class ProximityFiltersTypes {
        FreeFloatingVehicle,
        StopArea,
        StopPoint,
        ClusteredLineStopPoint,
        CarSharingStation,
        Park,
        ParkAndRide,
        RideSharingPark,
        BikePark,
        BikeSharingStation,
        KickScooterStation,
        SecureBikePark,
        BikeRentalAgency,
        RideSharingStation,
        PointOfSale,
        RideSharingAd,
        ChargingStation,
        TodZone,
        DisruptionPlace,
        PointOfInterest,
    }

    /**
     * No code in this file links a Category to particular Types, so any category can be paired
     * with any type list.
     */
    public enum class Category {
        RAPIDTRANSIT, TRAIN,
        RAILSHUTTLE, FUNICULAR, PUBLICTRANSPORT,
        CARSHARING, PARK, PARKANDRIDE,
        BIKE, TRAIN_RAPIDTRANSIT, METRO,
        TRAM, BUS, FREEFLOATING, SCOOTER,
        KICKSCOOTER, RIDESHARING, SECUREBIKEPARK,
        PLACE, POINTOFINTEREST, TOD,
    }

    /**
     * Every subclass re-declares filterable and enabled as its own constructor properties and
     * passes the same values up. Both flags therefore take part in each subclass's equals,
     * hashCode and copy, with defaults of false and true.
     */
    public sealed class Type(
        baseFilterable: Boolean = false,
        baseEnabled: Boolean = true,
    ) {
        /**
         * Open so that each subclass can override the flag with its constructor property; all
         * twenty subclasses shown do so.
         */
        public open val filterable: Boolean = baseFilterable
        public open val enabled: Boolean = baseEnabled
        /**
         * For a StopArea this returns its own modes map, while for a PointOfSale or a Park the
         * cast yields null and the result is an empty map. Only FreeFloatingVehicle, StopArea,
         * StopPoint and ClusteredLineStopPoint implement WithModes.
         */
        public fun modes(): Map<Modes, Boolean> = (this as? WithModes)?.modes ?: emptyMap()
        /**
         * Fifteen subclasses implement WithOperators. PointOfSale, ChargingStation, TodZone,
         * PointOfInterest and DisruptionPlace do not, so for them this returns an empty map.
         */
        public fun operators(): Map<Operator, Boolean> = (this as? WithOperators)?.operators ?: emptyMap()

        /**
         * Implemented by a subclass only when it holds an operators map; the operators() method
         * above depends on this marker.
         */
        public interface WithOperators {
            public val operators: Map<Operator, Boolean>
        }

        /**
         * Implemented by a subclass only when it holds a modes map; the modes() method above
         * depends on this marker.
         */
        public interface WithModes {
            public val modes: Map<Modes, Boolean>
        }

        /**
         * The first four subclasses hold both maps, so from() passes them every argument it
         * receives.
         */
        public data class FreeFloatingVehicle(
            public override val modes: Map<Modes, Boolean>,
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        public data class StopArea(
            public override val modes: Map<Modes, Boolean>,
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        public data class StopPoint(
            public override val modes: Map<Modes, Boolean>,
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        public data class ClusteredLineStopPoint(
            public override val modes: Map<Modes, Boolean>,
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithModes, WithOperators

        /**
         * From here through RideSharingStation, and again for RideSharingAd, a subclass holds
         * operators but no modes. Any modes given to from() for these names are discarded.
         */
        public data class CarSharingStation(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class Park(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class ParkAndRide(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class RideSharingPark(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class BikePark(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class BikeSharingStation(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class KickScooterStation(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class SecureBikePark(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class BikeRentalAgency(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class RideSharingStation(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        /**
         * Holds neither map, so both maps given to from() for this name are lost, and modes() and
         * operators() return empty maps.
         */
        public data class PointOfSale(
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled)

        public data class RideSharingAd(
            public override val operators: Map<Operator, Boolean>,
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled), WithOperators

        public data class ChargingStation(
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled)

        public data class TodZone(
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled)

        public data class PointOfInterest(
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled)

        public data class DisruptionPlace(
            override val filterable: Boolean = false,
            override val enabled: Boolean = true,
        ) : Type(filterable, enabled)

        /**
         * Builds a Type from a string. The value, modes, operators and flags go straight into the
         * chosen constructor with no validation of the map contents.
         */
        public companion object {
            // Matches the value case-insensitively against the known type names
            public fun from(
                value: String,
                modes: Map<Modes, Boolean> = emptyMap(),
                operators: Map<Operator, Boolean> = emptyMap(),
                filterable: Boolean = false,
                enabled: Boolean = true,
            ): Type {
                // The input and each entry name are lowercased with the same root locale before
                // comparing, so "STOPPOINT" and "stopPoint" both produce StopPoint. Whitespace is
                // not trimmed, so " StopPoint" matches nothing.
                return when (value.lowerCase()) {
                    // Each branch lowercases an enum name on every call, so this one compares
                    // against "freefloatingvehicle". The twenty names stay distinct after
                    // lowercasing, so the order of the branches does not change the outcome.
                    ProximityFiltersTypes.FreeFloatingVehicle.name.lowerCase() -> FreeFloatingVehicle(
                        modes, operators, filterable, enabled
                    )

                    ProximityFiltersTypes.StopArea.name.lowerCase() -> StopArea(
                        modes, operators, filterable, enabled
                    )

                    ProximityFiltersTypes.StopPoint.name.lowerCase() -> StopPoint(
                        modes, operators, filterable, enabled
                    )

                    ProximityFiltersTypes.ClusteredLineStopPoint.name.lowerCase() -> ClusteredLineStopPoint(
                        modes, operators, filterable, enabled
                    )

                    // The operator-only branches pass operators and the flags, but not modes.
                    ProximityFiltersTypes.CarSharingStation.name.lowerCase() -> CarSharingStation(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.Park.name.lowerCase() -> Park(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.ParkAndRide.name.lowerCase() -> ParkAndRide(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.RideSharingPark.name.lowerCase() -> RideSharingPark(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.BikePark.name.lowerCase() -> BikePark(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.BikeSharingStation.name.lowerCase() -> BikeSharingStation(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.KickScooterStation.name.lowerCase() -> KickScooterStation(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.SecureBikePark.name.lowerCase() -> SecureBikePark(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.BikeRentalAgency.name.lowerCase() -> BikeRentalAgency(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.RideSharingStation.name.lowerCase() -> RideSharingStation(
                        operators, filterable, enabled
                    )

                    // PointOfSale, ChargingStation, TodZone, DisruptionPlace and PointOfInterest
                    // take only the two flags.
                    ProximityFiltersTypes.PointOfSale.name.lowerCase() -> PointOfSale(
                        filterable, enabled
                    )

                    ProximityFiltersTypes.RideSharingAd.name.lowerCase() -> RideSharingAd(
                        operators, filterable, enabled
                    )

                    ProximityFiltersTypes.ChargingStation.name.lowerCase() -> ChargingStation(
                        filterable, enabled
                    )

                    ProximityFiltersTypes.TodZone.name.lowerCase() -> TodZone(
                        filterable, enabled
                    )

                    ProximityFiltersTypes.DisruptionPlace.name.lowerCase() -> DisruptionPlace(
                        filterable, enabled
                    )

                    // A value that matches none of the twenty names, the empty string included,
                    // falls to the else branch. There error() throws an IllegalStateException
                    // whose message shows the value and both maps.
                    ProximityFiltersTypes.PointOfInterest.name.lowerCase() -> PointOfInterest(
                        filterable, enabled
                    )

                    else -> error("Not mapped : {$value} - {$modes} - {$operators} ")
                }
            }

            /**
             * Uses the root locale, so the results of lowercase do not depend on where the
             * app runs.
             */
            private fun String.lowerCase() = this.lowercase(Locale.ROOT)
        }
    }
}

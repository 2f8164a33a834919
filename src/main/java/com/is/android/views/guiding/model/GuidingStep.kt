/*
 * Wraps trip-result steps in a sealed hierarchy that guiding code can match exhaustively with
 * when. Each subclass holds one concrete step type. The base class reads mode, route projection
 * and endpoints from that wrapped step on every access. The only state shared across the hierarchy
 * is the mutable guidingStatus: it starts UNAVAILABLE, except in the extended-info branch, which
 * passes STOPPED. Parking variants compute their position and titles once, at construction.
 */
package com.`is`.android.views.guiding.model

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.results.step.BikeStep
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.model.Schedule
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.ParkAndRideStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.domain.trip.results.step.ViaStep
import com.`is`.android.domain.trip.results.step.WaitingStep
import com.`is`.android.domain.trip.results.step.WalkStep

/**
 * guidingStatus is declared here, not in any data subclass's constructor, so generated equals,
 * hashCode and copy ignore it. Two equal steps may carry different statuses, and copy resets the
 * status to its default.
 */
sealed class GuidingStep(open val step: Step, var guidingStatus: NavigationStatus = NavigationStatus.UNAVAILABLE) {

    val mode: Modes get() = step.mode

    val routeProjection: Array<String>? get() = step.routeProjection

    val from: Stop get() = step.from

    val to: Stop get() = step.to


    data class BasicStep(override val step: Step) : GuidingStep(step)

    /**
     * isSingle is true only when the via's code is exactly 0.
     */
    data class ViaDirection(val walkStep: WalkStep) : GuidingStep(walkStep) {
        val name: String? get() = walkStep.via.name
        val isExit: Boolean get() = walkStep.via.isExit
        val isSingle: Boolean get() = walkStep.via.code == 0
    }

    data class Waiting(override val step: WaitingStep) : GuidingStep(step)

    data class Via(override val step: ViaStep) : GuidingStep(step)

    /**
     * fromStop and toStop come from the walk step's own fields. They sit beside the base from and
     * to, which read step.from and step.to.
     */
    data class Walk(val walkStep: WalkStep): GuidingStep(walkStep) {
        val fromStop: Stop get() = walkStep.fromStop
        val toStop: Stop get() = walkStep.toStop
    }

    data class CarRental(override val step: CarRentalStep) : GuidingStep(step)

    /**
     * offset is 1 for Departure and Simple, and Combined overrides it to 0. lastStop and steps
     * read the public-transport step on each access.
     */
    sealed class PublicTransport(open val ptStep: PTStep) : GuidingStep(ptStep) {
        open val offset = 1
        val line: Line get() = ptStep.line
        val lastStop: Stop get() = ptStep.toStop
        val steps: List<Stop> get() = ptStep.steps

        data class Combined(override val ptStep: PTStep) : PublicTransport(ptStep) {
            override val offset: Int get() = 0
        }

        /**
         * station and schedules both read ptStep.from, so the schedules belong to the departure
         * stop.
         */
        data class Departure(override val ptStep: PTStep) : PublicTransport(ptStep) {
            val station: Stop get() = ptStep.from
            val schedules: List<Schedule> get() = ptStep.from.schedules
        }

        data class Simple(override val ptStep: PTStep) : PublicTransport(ptStep)
    }

    sealed class TOD(override val step: TODStep) : GuidingStep(step) {
        data class Departure(override val step: TODStep) : TOD(step)

        data class Arrival(override val step: TODStep) : TOD(step)
    }

    /**
     * The step passed in must implement TimelineStepInterface, since it is assigned to that type
     * directly. timelineTitle is converted to a String once and stays null when the step has no
     * title.
     */
    sealed class VehicleParking(parkStep: Step) : GuidingStep(parkStep) {
        val timelineStepdInterface: TimelineStepInterface = parkStep
        val timelineTitle = parkStep.timelineTitle?.toString()
        val stand: TimelineStandInterface? = parkStep.stand
        // Falls back to (0, 0) when the stand or its position is missing
        open val position = parkStep.stand?.position?.let { it.toModel() } ?: LatLng(0.0, 0.0)

        data class BikeSharingStation(val bikeSharingStationStep: BikeSharingStationStep) : VehicleParking(bikeSharingStationStep) {
            var guidingRoadMapStatus = bikeSharingStationStep.bikeSharingStation.guidingRoadMapStatus
            // Reads the station's own position instead of the stand's. The base fallback is still
            // evaluated during construction but is never returned through this override.
            override val position = bikeSharingStationStep.bikeSharingStation.position.toModel()
            val accessType = bikeSharingStationStep.bikeSharingStation.accessType
        }

        data class FreeFloatingVehicleInfo(val freeFloatingInfoStep: FreeFloatingVehicleInformationStep) :  VehicleParking(freeFloatingInfoStep) {
            override val position = freeFloatingInfoStep.from.position.toModel()
            val freeFloatingInfo = freeFloatingInfoStep.freeFloatingVehicleInformation
        }

        /**
         * Position comes from the park held by the step, not from the stand. ParkAndRide passes
         * its step as a ParkStep, so both subclasses share this lookup.
         */
        sealed class Park(val park: ParkStep) : VehicleParking(park) {

            override val position = park.park.position.toModel()
            data class ParkAndRide(val parkAndRide: ParkAndRideStep) : Park(parkAndRide)
            data class Parking(val parking: ParkStep) : Park(parking)
        }
    }

    data class BikePark(override val step: BikeParkStep) : GuidingStep(step)

    /**
     * Defaults the status to STOPPED instead of the base UNAVAILABLE. Car and both Bike variants
     * pass no status, so they all start STOPPED.
     */
    sealed class ExtendedInfo(val extendedInfoStep: ExtendedInfoStep, status: NavigationStatus = NavigationStatus.STOPPED) :
        GuidingStep(extendedInfoStep, status) {

        data class Car(val carStep: CarStep) : ExtendedInfo(carStep) {
            val fromStop: Stop get() = carStep.fromStop
            val toStop: Stop get() = carStep.toStop
        }

        sealed class Bike(
            step: ExtendedInfoStep,
            status: NavigationStatus = NavigationStatus.STOPPED
        ) : ExtendedInfo(step, status) {

            /**
             * Both bike variants keep the STOPPED default, since neither passes a status.
             */
            data class SharedBike(val sharedBikeStep: BikeStep) : Bike(sharedBikeStep)

            data class PrivateBike(val privateBikeStep: PrivateBikeStep) : Bike(privateBikeStep)
        }
    }

    /**
     * Unlike VehicleParking, this wrapper adds no position or stand and starts with the
     * UNAVAILABLE status.
     */
    data class FreeFloatingStep(override val step: FreeFloatingVehicleStep) : GuidingStep(step)
}

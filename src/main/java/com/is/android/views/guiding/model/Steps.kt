/*
 * Extension functions that turn a Journey's raw steps into guiding steps, decide whether guidance
 * is offered for a journey, and collect its stops, instructions, end points and map points.
 * guidingSteps runs each step through toGuidingStep, adds a ViaDirection after via walk steps, and
 * then splits public transport departures and TOD steps into two entries each. hasGuiding combines
 * the per-mode checks, each of which needs both a journey type and a Parameters flag read from the
 * Context, and hasTodSteps or hasVtcSteps can block it.
 */
package com.`is`.android.views.guiding.model

import android.content.Context
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.JourneyType
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.BikeStep
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.`is`.android.Parameters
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
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.tools.MapTools

// Journey types: 2 = shared bike, 3 = private bike, 18 = kickscooter
fun Journey.nornetorBikeType(): ItineraryParams.BikeType = when (this.journeyType) {
    // Only type 2 maps to SHARED; private bike (3), kickscooter (18) and every other type get
    // REGULAR.
    2 -> ItineraryParams.BikeType.SHARED
    else -> ItineraryParams.BikeType.REGULAR
}

/**
 * Reads the indications from the path that matches the journey type; any other type gets an empty
 * list.
 */
fun Journey.nornetorInstructions(): List<Indication> {
    return when (this.journeyType) {
        2 -> this.pathSharedBike.indications
        3 -> this.pathPrivateBike.indications
        18 -> this.pathKickscooter.indications
        else -> listOf()
    }
}

/**
 * Builds the stops in travel order: a start stop for some step kinds, then any intermediate stops,
 * then the destination.
 */
fun GuidingStep.getAllGuidingStops(): List<Stop> {
    val stops = arrayListOf<Stop>()
    // The branches with empty bodies add nothing here, so those steps contribute only their to
    // stop.
    when (this) {
        is GuidingStep.PublicTransport.Simple -> {
            stops.add(this.from)
            stops.addAll(this.steps)
        }
        is GuidingStep.PublicTransport.Departure -> {
            stops.add(this.from)
        }
        is GuidingStep.PublicTransport.Combined -> {
            stops.addAll(this.steps)
        }
        is BikeSharingStationStep -> {
            stops.add(this.bikeSharingStation)
        }
        is FreeFloatingVehicleInformationStep -> {
            stops.add(this.from)
        }
        is GuidingStep.BasicStep,
        is GuidingStep.BikePark,
        is GuidingStep.CarRental,
        is GuidingStep.ExtendedInfo.Bike.PrivateBike,
        is GuidingStep.ExtendedInfo.Bike.SharedBike,
        is GuidingStep.ExtendedInfo.Car,
        is GuidingStep.FreeFloatingStep,
        is GuidingStep.TOD.Arrival,
        is GuidingStep.TOD.Departure,
        is GuidingStep.VehicleParking.FreeFloatingVehicleInfo,
        is GuidingStep.VehicleParking.Park.ParkAndRide,
        is GuidingStep.VehicleParking.Park.Parking,
        is GuidingStep.Via,
        is GuidingStep.ViaDirection,
        is GuidingStep.Waiting,
        is GuidingStep.Walk,
        is GuidingStep.VehicleParking.BikeSharingStation -> {
        }
    }
    // Added in every case, so the list always has at least this one stop.
    stops.add(this.to)
    return stops
}

/**
 * For Simple this counts from, steps and to, so 3 intermediate steps give 5; other subtypes count
 * steps plus one.
 */
fun GuidingStep.PublicTransport.getAllStopsCounts(): Int =
        if (this is GuidingStep.PublicTransport.Simple) {
            steps.size + 2
        } else {
            steps.size + 1
        }

// Journey type 21 = car sharing
fun Journey.hasCarsharingGuiding(ctx: Context) = journeyType == 21 && Parameters.hasCarSharingGuiding(ctx)

/**
 * Guiding is on when at least one mode check passes and the journey has no TOD, VTC or private
 * taxi step.
 */
fun Journey.hasGuiding(ctx: Context): Boolean {
    fun shouldBeDisabled() = hasVtcSteps() || hasTodSteps()

    fun shouldBeEnabled() = hasPTGuiding(ctx) || hasBikeGuiding(ctx) || hasCarGuiding(ctx) || hasWalkGuiding(ctx)
            || hasKickscooterGuiding(ctx) || hasScooterGuiding(ctx) || hasCarsharingGuiding(ctx)

    // The block wins: a PT journey with its flag set still gets no guiding if any step is TOD.
    return shouldBeEnabled() && !shouldBeDisabled()
}

fun Journey.hasCarGuiding(ctx: Context) = JourneyType.isCarJourney(journeyType) && Parameters.hasCarGuiding(ctx)

/**
 * Passes for any type in JourneyType.BIKES, which can cover several bike journey types at once.
 */
fun Journey.hasBikeGuiding(ctx: Context) = journeyType in JourneyType.BIKES && Parameters.hasBikeGuiding(ctx)

// Journey type 1 = public transport
fun Journey.hasPTGuiding(ctx: Context) = journeyType == 1 && Parameters.hasPTGuiding(ctx)

// Journey type 12 = walk
fun Journey.hasWalkGuiding(ctx: Context) = journeyType == 12 && Parameters.hasWalkGuiding(ctx)

// Journey type 18 = kickscooter
fun Journey.hasKickscooterGuiding(ctx: Context) = journeyType == 18 && Parameters.hasKickScooterGuiding(ctx)

// Journey type 17 = scooter
fun Journey.hasScooterGuiding(ctx: Context) = journeyType == 17 && Parameters.hasScooterGuiding(ctx)

/**
 * A null or empty step list gives false; the loop stops at the first step whose Transport.Mode is
 * TOD, and other Transport kinds are ignored.
 */
fun Journey.hasTodSteps(): Boolean {
    var result = false
    val journeySteps = steps
    if (!journeySteps.isNullOrEmpty()) {
        for (step in journeySteps) {
            val transport = step.transport
            if (transport is Transport.Mode && transport.mode == Modes.TOD) {
                result = true
                break
            }
        }
    }
    return result
}

fun Journey.hasVtcSteps(): Boolean {
    var result = false
    val journeySteps = steps
    if (!journeySteps.isNullOrEmpty()) {
        for (step in journeySteps) {
            val transport = step.transport
            // Either VTC or PRIVATETAXI is enough to return true.
            if (transport is Transport.Mode && (transport.mode == Modes.VTC || transport.mode == Modes.PRIVATETAXI)) {
                result = true
                break
            }
        }
    }
    return result
}

/**
 * Kotlin picks the first branch that matches, so a step fitting several types gets the earliest
 * one; steps with no match become BasicStep, which guidingSteps later checks for TOD.
 */
fun Step.toGuidingStep(): GuidingStep = when (this) {
    is PTStep -> GuidingStep.PublicTransport.Departure(this)
    is CarStep -> GuidingStep.ExtendedInfo.Car(this)
    is ParkAndRideStep -> GuidingStep.VehicleParking.Park.ParkAndRide(this)
    is ParkStep -> GuidingStep.VehicleParking.Park.Parking(this)
    is WalkStep -> GuidingStep.Walk(this)
    is WaitingStep -> GuidingStep.Waiting(this)
    is ViaStep -> GuidingStep.Via(this)
    is BikeStep -> GuidingStep.ExtendedInfo.Bike.SharedBike(this)
    is BikeSharingStationStep -> GuidingStep.VehicleParking.BikeSharingStation(this)
    is PrivateBikeStep -> GuidingStep.ExtendedInfo.Bike.PrivateBike(this)
    is FreeFloatingVehicleInformationStep -> GuidingStep.VehicleParking.FreeFloatingVehicleInfo(this)
    is FreeFloatingVehicleStep -> GuidingStep.FreeFloatingStep(this)
    is CarRentalStep -> GuidingStep.CarRental(this)
    is BikeParkStep -> GuidingStep.BikePark(this)
    else -> GuidingStep.BasicStep(this)
}

val Journey.guidingSteps: List<GuidingStep>
    get() {
        val guidingSteps = arrayListOf<GuidingStep>()

        // Null steps are dropped before conversion.
        steps
                ?.filterNotNull()
                ?.forEachIndexed { index, step ->
                    val via = step.via

                    // Only walk steps that carry a via get a ViaDirection; this sets isExit on the
                    // step's via each time the getter runs.
                    if (via != null && step is WalkStep) {
                        // A via walk right after a public transport step marks an exit
                        via.isExit = index >= 1 && steps?.get(index - 1) is PTStep
                        val direction = GuidingStep.ViaDirection(step)
                        guidingSteps.add(step.toGuidingStep())
                        // The direction goes in right after its walk step in the list being
                        // built.
                        guidingSteps.add(direction)
                    } else {
                        // Steps without a via, and via steps that are not walks, give one entry.
                        guidingSteps.add(step.toGuidingStep())
                    }
                }

        // Public transport and TOD steps are split into a departure and a following step
        return guidingSteps
                .flatMap { guidingStep ->
                    when (guidingStep) {
                        is GuidingStep.PublicTransport.Departure -> listOf(guidingStep.copy(ptStep = guidingStep.ptStep),
                                GuidingStep.PublicTransport.Combined(guidingStep.ptStep))
                        is GuidingStep.BasicStep -> {
                            // A BasicStep becomes a TOD Departure and Arrival only if its mode is
                            // TOD and its step really is a TODStep; otherwise it stays as one
                            // entry. For example, [PT, Walk with via] ends as Departure, Combined,
                            // Walk, ViaDirection.
                            if (guidingStep.mode == Modes.TOD && guidingStep.step is TODStep) {
                                listOf(GuidingStep.TOD.Departure(guidingStep.step as TODStep),
                                        GuidingStep.TOD.Arrival(guidingStep.step as TODStep))
                            } else {
                                listOf(guidingStep)
                            }
                        }
                        else -> listOf(guidingStep)
                    }
                }
    }

/**
 * Latitude comes first and longitude second.
 */
fun Stop.toLocationPair(): Pair<Double, Double> {
    return Pair(lat, lon)
}

fun Journey.getFromToPairs(): Pair<Pair<Double, Double>, Pair<Double, Double>> {
    // Uses the shared bike path's start when there is one, otherwise the journey's from; if both
    // are missing the pair is (0.0, 0.0). The end point below works the same way with end and to.
    val fromPair = (pathSharedBike?.start ?: from)?.toLocationPair() ?: Pair(0.0, 0.0)
    val toPair = (pathSharedBike?.end ?: to)?.toLocationPair() ?: Pair(0.0, 0.0)
    return Pair(fromPair, toPair)
}

/**
 * Works from the raw steps, not guidingSteps, so via directions and split departures add no
 * points. Each step's routeProjection strings are decoded with MapTools.decode and joined in step
 * order. A null projection adds nothing, and null steps give an empty list.
 */
val Journey.guidingPoints: List<LatLng>
    get() =
        this.steps
                ?.filterNotNull()
                ?.map(Step::toGuidingStep)
                ?.map(GuidingStep::routeProjection)
                ?.fold(listOf()) { acc: List<LatLng>, projection: Array<String>? ->
                    acc + projection?.flatMap(MapTools::decode).orEmpty()
                } ?: listOf()

package com.calberio.route.data.journey.model

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.design.R
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.ridesharing.RidesharingMode
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Poi
import com.calberio.model.core.data.transport.Transport
import com.calberio.model.core.data.type.ColorResource
import mapping.MappingErrorLog

/**
 * Builds the displayed steps of one journey: drops helper legs such as walking, waiting and
 * checkouts, fills in missing distances for sharing stations, and turns operator stations into
 * operator steps.
 */
private fun createPaths(journey: Journey): List<JourneyItem.Result.Route.Step> {
    val paths = mutableListOf<Journey.Path>().apply { addAll(journey.paths) }
    val bikeSharingStations =
        paths.count { it.transport.innerEquals(Modes.BIKESHARINGSTATION) }
    if (bikeSharingStations > 1) {
        // When more than one bike-sharing station leg exists, only the first one found in
        // journey.paths is dropped, so a pickup and drop-off pair shows as a single station step.
        paths.remove(journey.paths.first { it.transport.innerEquals(Modes.BIKESHARINGSTATION) })
    }
    // A journey made of a single walk leg would otherwise be emptied by the walk filter below, so
    // it is kept as one Default step.
    if (paths.size == 1 && paths.count { it.transport.innerEquals(Modes.WALK) } == 1) {
        return paths.mapNotNull {
            try {
                JourneyItem.Result.Route.Step.Default(
                    it.transport,
                    it.distance,
                    JourneyItem.Result.Route.Criterion.fromString(journey.criterion)
                )
            } catch (error: Exception) {
                // A failing step is logged and skipped instead of failing the whole journey.
                MappingErrorLog.logMappingError(error, Timber.Forest, Journey.Path::class.simpleName ?: "Unknown", it)
                null
            }
        }
    }
    return paths
        .mapIndexed { index, path ->
            when (val transport = path.transport) {
                is Transport.Mode -> when (transport.mode) {
                    // Station legs often carry no distance of their own; it is borrowed from the
                    // neighbouring ride leg so the operator step can still show one.
                    Modes.RIDESHARINGSTATION, Modes.CARSHARINGSTATION,
                    Modes.FREEFLOATINGVEHICLECHECKIN, Modes.CARRENTALCHECKIN,
                    Modes.BIKESHARINGSTATION,
                    -> path.copy(distance = fetchDistanceFromPathOrAround(path, paths, index))

                    else -> path
                }

                is Transport.Poi -> when (transport.poi) {
                    // The when on transport.poi lists only KICKSCOOTERSTATION with no else branch,
                    // so it must cover every Poi value; a new Poi value stops this from compiling
                    // until it is handled here.
                    Poi.KICKSCOOTERSTATION ->
                        path.copy(distance = fetchDistanceFromPathOrAround(path, paths, index))
                }

                else -> path
            }
        }
        .toMutableList()
        .apply {
            // With a car rental check-in present, the first CAR leg is removed because the rental
            // step already stands for the drive. Matching uses journey.paths, so the removed item
            // is the original object, not a copy.
            if (count { it.transport.innerEquals(Modes.CARRENTALCHECKIN) } >= 1) {
                // first throws NoSuchElementException if no CAR leg exists; toJourney callers in
                // mapJourneys catch it and drop the journey.
                remove(journey.paths.first { it.transport.innerEquals(Modes.CAR) })
            }
        }
        .let { paths ->
            paths.removeAll {
                // These modes are never shown as their own step; Poi and Step transports are
                // always kept.
                when (val transport = it.transport) {
                    is Transport.Mode -> transport.mode in listOf(
                        Modes.WALK,
                        Modes.WAITING,
                        Modes.VIASTEP,
                        Modes.SCOOTER,
                        Modes.BIKESHARING,
                        Modes.KICKSCOOTER,
                        Modes.CARCHECKIN,
                        Modes.CARSTREETPARK,
                        Modes.RIDESHARINGCHECKIN,
                        Modes.RIDESHARINGCHECKOUT,
                        Modes.FREEFLOATINGVEHICLECHECKOUT,
                        Modes.FREEFLOATINGCAR
                    )

                    is Transport.Poi, is Transport.Step -> false
                }
            }
            paths
                .mapIndexedNotNull { index, path ->
                    try {
                        // paths.getOrNull(index) is the same element as path, so oldPath is this
                        // path itself, not its predecessor; operator detection and conversion both
                        // read the current step.
                        convertPaths(journey, paths.getOrNull(index), path)
                    } catch (e: Exception) {
                        // A step that fails to convert is logged and left out; the rest of the
                        // route stays.
                        Timber.i(e)
                        null
                    }
                }
        }
}

/**
 * Returns the path's own distance if non-zero, else the non-zero distance of the previous ride
 * leg, else the next one, else 0.0. Example: station with 0.0 between a bike leg of 1200.0 and a
 * walk leg gives 1200.0.
 */
private fun fetchDistanceFromPathOrAround(
    currentPath: Journey.Path,
    paths: List<Journey.Path>,
    currentIndex: Int,
): Double {
    return currentPath.distance.takeIf { it != 0.0 }
        ?: paths.getOrNull(currentIndex - 1)?.let { takeIfDistanceRequired(it) }?.distance
        ?: paths.getOrNull(currentIndex + 1)?.let { takeIfDistanceRequired(it) }?.distance
        ?: 0.0
}

/**
 * Only bike-sharing, bike, car and kick-scooter legs with a non-zero distance may lend their
 * distance to a station.
 */
private fun takeIfDistanceRequired(path: Journey.Path): Journey.Path? {
    return path.takeIf {
        (it.transport.innerEquals(Modes.BIKESHARING) ||
                it.transport.innerEquals(Modes.BIKE) ||
                it.transport.innerEquals(Modes.CAR) ||
                it.transport.innerEquals(Modes.KICKSCOOTER)) &&
                it.distance != 0.0
    }
}

/**
 * Returns an operator step when the transport belongs to an operator and one is attached;
 * otherwise falls through to taxi, ad, line or default steps.
 */
private fun convertPaths(
    journeyInfo: Journey,
    oldPath: Journey.Path?,
    path: Journey.Path,
): JourneyItem.Result.Route.Step? {
    val transport = oldPath?.transport
    if (oldPath != null && transport != null) {
        val isAnOperator = when (transport) {
            is Transport.Mode -> transport.mode in operatorModes
            is Transport.Poi -> transport.poi in operatorPois
            is Transport.Step -> false
        }
        // Transports listed in operatorModes but without a branch below (such as CARRENTAL) get a
        // null operator and are converted as ordinary steps.
        if (isAnOperator) {
            val operator = when (transport) {
                is Transport.Mode -> when (transport.mode) {
                    Modes.CARRENTALCHECKIN -> oldPath.carRentalStation?.operator
                    Modes.BIKESHARINGSTATION -> oldPath.bikeSharingStation?.operator
                    Modes.RIDESHARINGCHECKIN -> oldPath.ridesharing?.operator
                    Modes.PRIVATETAXI -> oldPath.rideHailingInformation?.operator
                    Modes.FREEFLOATINGCAR, Modes.FREEFLOATINGVEHICLECHECKIN -> oldPath.freeFloatingVehicleInformation?.operator
                    Modes.PARK -> oldPath.parking?.operator
                    Modes.VTC -> oldPath.vtcInformation?.operator
                    else -> null
                }

                is Transport.Poi -> when (transport.poi) {
                    Poi.KICKSCOOTERSTATION -> oldPath.kickScooterStation?.operator
                    else -> null
                }

                is Transport.Step -> null
            }
            // Without an operator the path is converted like any other step below
            if (operator != null) {
                // A transport with an operator but no branch here returns null, so that step is
                // dropped from the route.
                return when (val transport = oldPath.transport) {
                    is Transport.Mode -> when (transport.mode) {
                        Modes.CARRENTALCHECKIN,
                        Modes.BIKESHARINGSTATION,
                        Modes.PARK,
                        -> toResultOperator(
                            operator,
                            transport.mode,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )

                        Modes.FREEFLOATINGCAR,
                        Modes.FREEFLOATINGVEHICLECHECKIN,
                        -> {
                            val freeFloatingVehicleInformation = oldPath.freeFloatingVehicleInformation
                            // Throws if free-floating information is missing; convertPaths callers
                            // catch it and drop the step.
                            freeFloatingVehicleInformation!!
                            val mode = freeFloatingVehicleInformation.mode
                            // Free-floating steps use the vehicle's own mode and the distance of
                            // path rather than oldPath.
                            toResultOperator(
                                operator,
                                mode,
                                journeyInfo.totalCost,
                                path.distance,
                                null,
                                getFreeFloatingTypeNameRes(mode),
                            )
                        }

                        Modes.VTC -> {
                            // Throws when VTC information is missing, which drops the step in the
                            // caller.
                            val information = oldPath.vtcInformation!!
                            toVtcOperator(
                                operator,
                                journeyInfo.totalCost,
                                information.serviceName,
                                information.nbSeats,
                                information.waitingTime,
                                oldPath.distance
                            )
                        }

                        Modes.RIDESHARINGCHECKIN -> toRidesharingOperator(
                            operator,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )

                        Modes.PRIVATETAXI -> {
                            val information = oldPath.rideHailingInformation!!
                            toResultOperator(
                                operator,
                                Modes.PRIVATETAXI,
                                journeyInfo.totalCost,
                                oldPath.distance,
                                information.waitingTime,
                            )
                        }

                        else -> null
                    }

                    is Transport.Poi -> when (transport.poi) {
                        Poi.KICKSCOOTERSTATION -> toResultOperator(
                            operator,
                            Modes.KICKSCOOTER,
                            journeyInfo.totalCost,
                            oldPath.distance,
                        )
                    }

                    is Transport.Step -> null
                }
            }
        }
    }

    val line = path.vehicleJourney?.line
    val taxiRides = path.taxiRides
    val ridesharingAd = path.ridesharingAd
    return when {

        // Taxi steps need ride offers; without them a taxi path falls through to a Default step.
        path.transport.innerEquals(Modes.PRIVATETAXI) && taxiRides != null ->
            JourneyItem.Result.Route.Step.Taxi(
                taxiRides.maxTime,
                taxiRides.minTime,
                taxiRides.rides.mapNotNull {
                    try {
                        JourneyItem.Result.Route.Step.Taxi.Ride(
                            carDuration = it.carDuration,
                            driver = JourneyItem.Result.Route.Step.Taxi.Driver(
                                association = it.driver.association,
                                city = it.driver.city,
                                name = it.driver.name,
                                phoneNumber = it.driver.phoneNumber,
                            ),
                            waitDuration = it.waitDuration
                        )
                    } catch (error: Exception) {
                        // A malformed ride is logged and skipped; the remaining rides are still
                        // shown.
                        MappingErrorLog.logMappingError(
                            error,
                            Timber.Forest,
                            Journey.Path.Taxi.Ride::class.simpleName ?: "Unknown",
                            it
                        )
                        null
                    }
                },
            )

        // The id is required; a missing id throws and the step is dropped by the caller.
        ridesharingAd != null ->
            JourneyItem.Result.Route.Step.RidesharingAd(
                id = ridesharingAd.id!!,
                driverName = ridesharingAd.driverName,
                iconUri = ridesharingAd.iconUri,
            )

        // Only dynamic ridesharing becomes a DynamicAd; id and iconUri must be present or the step
        // is dropped.
        path.transport.innerEquals(Modes.RIDESHARING) &&
                path.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId ->
            path.ridesharing?.let {
                JourneyItem.Result.Route.Step.DynamicAd(
                    it.id!!,
                    it.driverName,
                    it.iconUri!!,
                    it.departureDate,
                    it.fromId,
                    it.toId
                )
            }

        (path.transport as? Transport.Mode)?.mode in Modes.PUBLIC_TRANSPORT_MODES &&
                line != null ->
            JourneyItem.Result.Route.Step.Line(
                id = line.id,
                name = line.sName,
                color = line.color,
                textColor = line.textColor ?: "FFFFFF",
                imageTimestamp = line.imageTimestamp,
                imageName = line.imageName,
                mode = line.mode,
                modeImageName = line.modeImageName,
                disruptions = path.disruptions,
            )

        else -> JourneyItem.Result.Route.Step.Default(
            transport = path.transport,
            distance = path.distance,
            criterion = JourneyItem.Result.Route.Criterion.fromString(journeyInfo.criterion)
        )
    }
}

/**
 * Shared by convertPaths and hasFixedPrice; adding a mode here also makes journeys using it lose
 * the fixed-price flag.
 */
private val operatorModes = listOf(
    Modes.FREEFLOATINGVEHICLECHECKIN,
    Modes.FREEFLOATINGVEHICLECHECKOUT,
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.FREEFLOATINGCAR,
    Modes.VTC,
    Modes.PARK,
    Modes.PRIVATETAXI,
    Modes.KICKSCOOTER,
    Modes.CARRENTAL,
    Modes.CARRENTALCHECKIN,
    Modes.RIDESHARING,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT,
    Modes.BIKESHARINGSTATION,
)

private val operatorPois = listOf(
    Poi.KICKSCOOTERSTATION,
)

// region Mapper

fun JourneyGroup.toSection() =
    JourneyItem.Section(group)

/**
 * Journeys that fail to map are left out of the result rather than failing the container.
 */
fun JourneysContainer.toResultItemResult(): JourneyItem.Result {
    val journeys = mapJourneys(this)
    return JourneyItem.Result(
        id,
        nextStartDate,
        previousArrivalDate,
        from,
        to,
        journeys,
    )
}

private fun mapJourneys(journeysContainer: JourneysContainer) =
    journeysContainer.journeys
        .toMutableList()
        .apply {
            // A journey made only of a single scooter leg is never shown.
            removeAll { journey ->
                journey.paths.size == 1 && journey.paths.any { (it.transport as? Transport.Mode)?.mode == Modes.SCOOTER }
            }
        }
        .mapNotNull {
            try {
                it.toJourney()
            } catch (error: Exception) {
                MappingErrorLog.logMappingError(error, Timber.Forest, Journey::class.simpleName ?: "Unknown", it)
                null
            }
        }

fun Journey.toJourney(): JourneyItem.Result.Route {
    val cost = computeCost()
    val createPaths = createPaths(this)
    val hasFixedPrice = hasFixedPrice()
    return JourneyItem.Result.Route(
        id = id,
        startDatetime = startDatetime,
        arrivalDatetime = arrivalDatetime,
        totalTime = totalTime,
        totalTimeWalker = totalTimeWalker,
        steps = createPaths,
        cost = cost,
        hasFixedPrice = hasFixedPrice,
        fareAvailability = pricing,
        co2 = co2,
    )
}

fun JourneyError.toError() =
    JourneyItem.Result.JourneyError(
        type = type,
        code = code,
        message = message
    )

/**
 * A price is fixed only when no leg involves an operator and the fare is not marked as partial.
 */
private fun Journey.hasFixedPrice(): Boolean {
    return paths.none {
        when (val transport = it.transport) {
            is Transport.Mode -> transport.mode in operatorModes
            is Transport.Poi -> transport.poi in operatorPois
            is Transport.Step -> false
        }
    } && pricing?.fareAvailability != Journey.FareAvailability.PARTIAL
}

/**
 * No cost for ridesharing ads or dynamic ridesharing; when a path has its own cost
 * the journey total is used, otherwise the fare informations are summed.
 */
private fun Journey.computeCost(): Int? = when {
    // Ad-based and dynamic ridesharing journeys never show a cost, even when other legs are
    // priced.
    paths.any { it.ridesharingAd != null } -> null
    paths.any { it.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId } -> null
    paths.any { it.cost != null } -> totalCost

    // Example: fare informations costing 150 and 200 give a cost of 350.
    fareAvailability != null -> fareInformations.sumOf { it.cost }
    else -> null
}

private fun toVtcOperator(
    operator: AppNetwork.Operator,
    cost: Int?,
    serviceName: String,
    nbSeats: Int,
    waitingTime: Int,
    distance: Double,
) = JourneyItem.Result.Route.Step.Operator.Vtc(
    name = operator.name,
    color = operator.primaryColor?.let(::ColorResource) ?: ColorResource(
        getColorRes(Modes.VTC) ?: R.color.networkPrimaryColor
    ),
    logoUrl = operator.logoUrl,
    typeName = Modes.VTC,
    cost = cost,
    nbSeats = nbSeats,
    waitingTime = waitingTime,
    serviceName = serviceName,
    distance = distance
)

private fun toResultOperator(
    operator: AppNetwork.Operator,
    mode: Modes,
    cost: Int?,
    distance: Double,
    waitingTime: Int? = null,
    typeName: Int? = null,
) = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator.name,
    color = operator.primaryColor?.let(::ColorResource) ?: ColorResource(
        getColorRes(mode) ?: R.color.networkPrimaryColor
    ),
    logoUrl = operator.logoUrl,
    typeName = mode,
    cost = cost,
    waitingTime = waitingTime,
    distance = distance,
    typeNameRes = typeName
)

/**
 * The operator may be null here; name and logo fall back to an empty string and the colour to the
 * ridesharing or network colour.
 */
private fun toRidesharingOperator(
    operator: AppNetwork.Operator?,
    cost: Int?,
    distance: Double,
) = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator?.name ?: "",
    color = operator?.primaryColor?.let(::ColorResource) ?: ColorResource(
        getColorRes(Modes.RIDESHARING) ?: R.color.networkPrimaryColor
    ),
    logoUrl = operator?.logoUrl ?: "",
    typeName = Modes.RIDESHARING,
    cost = cost,
    waitingTime = null,
    distance = distance,
    typeNameRes = null
)

// endregion

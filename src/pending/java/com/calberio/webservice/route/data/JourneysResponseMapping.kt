package com.calberio.webservice.route.data

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.toLine
import com.calberio.webservice.core.data.toStopPoint
import com.`is`.android.sharedextensions.toDateFromIso8601

/**
 * Maps the journey search answer to the model. Operators are looked up by id in brands. A group
 * whose results or a journey whose required fields are missing is logged and left out; a path
 * block that cannot be mapped is left null.
 */
fun JourneysResponse.toGroupsContainer(brands: Map<String, AppNetwork.Operator>): JourneyGroupsContainer =
    JourneyGroupsContainer(
        errors = errors.mapNotNull { it.toModel() },
        groups = groups.mapNotNull { group ->
            runOrLog(group) {
                JourneyGroup(
                    group = group.name,
                    displaySection = group.display ?: false,
                    errors = group.errors.orEmpty().mapNotNull { it.toModel() },
                    results = group.results.toModel(brands)
                )
            }
        },
        estimatedResults = estimatedResults
    )

private fun JourneysResponse.Error.toModel(): JourneyError? =
    if (type == null && code == null && message == null) null
    else JourneyError(type = type.orEmpty(), code = code.orEmpty(), message = message.orEmpty())

private fun JourneysResponse.Group.ResultJourney.toModel(brands: Map<String, AppNetwork.Operator>) =
    JourneysContainer(
        id = journeysId.orEmpty(),
        nextStartDate = nextStartDateIso8601.toDateFromIso8601(),
        previousArrivalDate = previousArrivalDateIso8601.toDateFromIso8601(),
        from = from!!.toStopPoint(),
        to = to!!.toStopPoint(),
        journeys = journeys.mapNotNull { journey -> runOrLog(journey) { journey.toModel(brands) } }
    )

private fun JourneysResponse.Group.ResultJourney.Journey.toModel(brands: Map<String, AppNetwork.Operator>) =
    Journey(
        id = id!!,
        origin = origin.orEmpty(),
        startDatetime = realStartDateTimeIso8601.toDateFromIso8601()!!,
        arrivalDatetime = arrivalDateTimeIso8601.toDateFromIso8601()!!,
        totalTime = totaltime ?: 0,
        totalTimeWalker = totaltimewalker ?: 0,
        totalDistanceWalker = totaldistancewalker ?: 0,
        co2 = co2.orEmpty(),
        carCo2 = carco2,
        carPrice = carPrice,
        changesCount = changescount ?: 0,
        criterion = criterion.orEmpty(),
        score = Journey.Score(score?.value ?: 0),
        paths = paths.mapNotNull { path -> runOrLog(path) { path.toModel(brands) } },
        totalCost = pricing?.totalcost ?: totalcost ?: 0,
        fareAvailability = (pricing?.fareAvailability ?: fareAvailability).toFareAvailability(),
        fareInformations = fareinformations.mapNotNull { it.toModel() },
        pricing = pricing?.toModel(),
        summaryCode = summaryCode
    )

private fun String?.toFareAvailability(): Journey.FareAvailability? =
    Journey.FareAvailability.values().firstOrNull { it.name.equals(this, ignoreCase = true) }

private fun JourneysResponse.Group.ResultJourney.Journey.FareInformation.toModel(): Journey.FareInformation? =
    ticket?.let {
        Journey.FareInformation(
            name = it.name.orEmpty(),
            cost = it.cost ?: 0,
            currency = it.currency.orEmpty(),
            isTransitPass = it.isTransitPass ?: false,
            actions = it.actions.orEmpty().toPlaceTypeAction()
        )
    }

private fun JourneysResponse.Group.ResultJourney.Journey.PricingResponse.toModel() = Journey.Pricing(
    totalCost = totalcost ?: 0,
    currency = currency.orEmpty(),
    fareAvailability = fareAvailability.toFareAvailability(),
    fareInformations = fareinformations.orEmpty().mapNotNull { it.toModel() },
    pricingInformation = pricingInformation?.let { info ->
        Journey.PricingInformation(
            title = info.title.orEmpty(),
            description = info.description.orEmpty(),
            link = info.link?.url?.let { url -> Journey.PricingInformation.Link(url, info.link.label.orEmpty()) }
        )
    },
    fareSubscriptionCoverage = Journey.FareSubscriptionCoverage.values()
        .firstOrNull { it.name.equals(fareSubscriptionCoverage, ignoreCase = true) },
    fareLabels = fareLabels.orEmpty(),
    displayFareDetails = displayFareDetails
)

private fun JourneysResponse.Group.ResultJourney.Journey.Path.toModel(
    brands: Map<String, AppNetwork.Operator>
): Journey.Path {
    val operator = operatorId?.let { brands[it] }
    return Journey.Path(
        transport = Transport.from(mode!!)!!,
        start = start!!.toStopPoint(),
        end = end!!.toStopPoint(),
        startDatetime = startDateTimeIso8601.toDateFromIso8601()!!,
        arrivalDatetime = arrivalDateTimeIso8601.toDateFromIso8601()!!,
        waitTime = waittime ?: 0,
        commuteTime = commutetime ?: 0,
        duration = duration ?: 0,
        distance = distance ?: 0.0,
        score = Journey.Score(score?.value ?: 0),
        indications = indications.orEmpty().mapNotNull { indication ->
            runOrLog(indication) {
                Journey.Path.Indication(
                    distance = (indication.distance ?: 0L).toInt(),
                    duration = indication.duration ?: 0.0,
                    start = LatLng(indication.latStart!!, indication.lonStart!!),
                    instruction = indication.instruction.orEmpty(),
                    icon = indication.icon.orEmpty()
                )
            }
        },
        shapes = shapes ?: listOfNotNull(shape),
        vehicleJourney = vehiclejourney?.let { vj ->
            runOrLog(vj) {
                Journey.Path.VehicleJourney(
                    id = vj.id,
                    line = vj.line!!.toLine(),
                    destinationDisplay = vj.destinationdisplay,
                    direction = vj.direction,
                    destinationId = vj.destinationId
                )
            }
        },
        freeFloatingVehicleInformation = freeFloatingVehicleInformation?.toModel(brands),
        freeFloatingVehicleInformationCheckIn = freeFloatingVehicleInformationCheckIn?.toModel(brands),
        rideHailingInformation = rideHailingInformation?.let {
            Journey.Path.RideHailingInformation(
                id = it.id,
                serviceName = it.serviceName,
                waitingTime = it.waitingTime,
                operator = it.operatorId?.let { id -> brands[id] } ?: operator
            )
        },
        vtcInformation = vtcInformation?.let {
            Journey.Path.VtcInformation(
                serviceName = it.serviceName,
                waitingTime = it.waitingTime,
                nbSeats = it.nbSeats,
                bookingLink = it.bookingLink,
                operator = it.operatorId?.let { id -> brands[id] } ?: operator
            )
        },
        carRental = carrental?.let { rental ->
            runOrLog(rental) {
                Journey.Path.CarRental(
                    id = rental.id!!,
                    category = rental.category.orEmpty(),
                    brand = rental.brand.orEmpty(),
                    model = rental.model.orEmpty(),
                    limitStartTime = rental.limitStartTime,
                    operator = rental.operatorId?.let { brands[it] } ?: operator
                )
            }
        },
        carRentalStation = carRentalStation?.id?.let {
            Journey.Path.CarRentalStation(it, carRentalStation.operatorId?.let { id -> brands[id] } ?: operator)
        },
        bikeSharingStation = bikesharingstation?.let { station ->
            Journey.Path.BikeSharingStation(
                id = station.getId(),
                name = station.getName(),
                operator = station.operatorId?.let { brands[it] } ?: operator,
                chances = station.getChance()?.let {
                    Journey.Path.BikeSharingStationChance(it.getDate(), it.getBikes(), it.getStands(), it.getOrigin())
                }
            )
        },
        kickScooterStation = kickScooterStation?.id?.let {
            Journey.Path.KickScooterStation(
                id = it,
                name = kickScooterStation.name.orEmpty(),
                operator = kickScooterStation.operatorId?.let { id -> brands[id] } ?: operator
            )
        },
        ridesharing = userjourneys.orEmpty().firstOrNull()?.let { userJourney ->
            runOrLog(userJourney) {
                Journey.Path.Ridesharing(
                    id = userJourney.id,
                    availableSeats = userJourney.vehicle.availableSeats,
                    placesAvailability = userJourney.vehicle.placesAvailability,
                    origin = origin.orEmpty(),
                    operator = operator,
                    driverName = userJourney.user.alias,
                    iconUri = userJourney.user.imageUrl,
                    ridesharingmode = userJourney.ridesharingmode,
                    departureDate = userJourney.departure,
                    fromId = userJourney.from.addressId,
                    toId = userJourney.to.addressId
                )
            }
        },
        ridesharingAd = ridesharingads.orEmpty().firstOrNull()?.let { ad ->
            Journey.Path.RidesharingAd(
                id = ad.id,
                driverName = ad.user?.alias.orEmpty(),
                iconUri = ad.user?.imageUrl.orEmpty()
            )
        },
        rideSharingPark = rideSharingPark?.let { wrapper ->
            runOrLog(wrapper) {
                val park = wrapper.rideSharingPark!!
                Journey.Path.RideSharingParkWrapper(
                    access = wrapper.access.orEmpty(),
                    carPath = Journey.Path.RideSharingParkWrapper.CarPath(
                        mode = Modes.fromEnumNullable(wrapper.carPath?.mode) ?: Modes.CAR,
                        shape = wrapper.carPath?.shape.orEmpty(),
                        origin = wrapper.carPath?.origin.orEmpty()
                    ),
                    rideSharingPark = Journey.Path.RideSharingParkWrapper.RideSharingPark(
                        id = park.id!!,
                        operatorId = park.operatorId,
                        name = park.name.orEmpty(),
                        lat = park.lat!!,
                        lon = park.lon!!,
                        city = park.city.orEmpty(),
                        capacity = park.capacity ?: 0,
                        actions = park.actions.orEmpty().toPlaceTypeAction(parentId = park.id, brandId = park.operatorId)
                    )
                )
            }
        },
        parking = parking?.id?.let {
            Journey.Path.Parking(it, parking.operatorId?.let { id -> brands[id] } ?: operator)
        },
        origin = origin.orEmpty(),
        cost = cost,
        disruptions = disruptions?.mapNotNull { disruption ->
            runOrLog(disruption) {
                Journey.Path.Disruption(
                    id = disruption.id!!,
                    title = disruption.title.orEmpty(),
                    category = disruption.category,
                    criticity = disruption.criticity,
                    message = disruption.message.orEmpty(),
                    patterns = emptyList()
                )
            }
        },
        taxiRides = taxiRides?.let { taxi ->
            Journey.Path.Taxi(
                maxTime = taxi.maxTime,
                minTime = taxi.minTime,
                rides = taxi.rides.orEmpty().map { ride ->
                    Journey.Path.Taxi.Ride(
                        carDuration = ride.carDuration,
                        driver = ride.driver.let {
                            Journey.Path.Taxi.Driver(it.association, it.city, it.name, it.phoneNumber)
                        },
                        waitDuration = ride.waitDuration
                    )
                }
            )
        },
        via = via?.name?.let { Journey.Path.Via(via.code, it) }
    )
}

private fun JourneysResponse.Group.ResultJourney.Journey.Path.FreeFloatingVehicleInformation.toModel(
    brands: Map<String, AppNetwork.Operator>
): Journey.Path.FreeFloatingVehicleInformation? = runOrLog(this) {
    Journey.Path.FreeFloatingVehicleInformation(
        id = id!!,
        name = name,
        mode = Modes.fromEnumNullable(mode)!!,
        operator = brands[operatorId]!!
    )
}

/** Runs block; an exception is logged with the item and gives null. */
private inline fun <T> runOrLog(item: Any?, block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    Timber.parser(item?.let { it::class.simpleName } ?: "JourneysResponse", item, e)
    null
}

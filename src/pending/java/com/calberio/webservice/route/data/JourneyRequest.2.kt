package com.calberio.webservice.route.data

import com.calberio.log.Timber
import com.`is`.android.sharedextensions.toStringWS
import helpers.HashCombiner

import java.util.Date
import com.calberio.model.core.data.journey.JourneyRequest as JourneyRequestModel

/**
 * Departure time and arrival time are exclusive: Now and DepartureAt fill dateTime, ArrivalBy
 * fills arrivalBy, and any other date type leaves both null. Now is stamped at mapping time, not
 * at send time.
 */
fun JourneyRequestModel.toJourneyRequest(): JourneyRequest = JourneyRequest(
    accessible = wheelchair,
    bike = bike?.toBike(),
    criterion = criterion,
    debug = null,
    from = from?.toFrom(),
    departureDateTime = when (val dateTime = dateTime) {
        is JourneyRequestModel.RouteDateType.Now -> Date().toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        is JourneyRequestModel.RouteDateType.DepartureAt -> dateTime.date.toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        else -> null
    },
    arrivalDateTime = when (val dateTime = dateTime) {
        is JourneyRequestModel.RouteDateType.ArrivalBy -> dateTime.date.toStringWS("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        else -> null
    },
    excludedModes = excludedModes.takeIf { it.isNotEmpty() },
    excludedOperators = excludedOperators.takeIf { it.isNotEmpty() },
    to = to?.toTo(),
    // Items that fail to map are logged and skipped
    via = if (viaList.isEmpty()) null else viaList.mapNotNull { via ->
        try {
            via.toVia()
        } catch (e: Exception) {
            // A failing Via is dropped, so the request may carry fewer via points than the model
            // without any error reaching the caller.
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.Via::class.simpleName ?: "Unknown", via)
            null
        }
    },
    walk = walk?.toWalk(),
    car = car?.toCar(),
    park = park?.toParkParameters(),
    useScholarLines = useSchoolTrips,
    shape = computeShapes,
    evictLines = evictLines.mapNotNull { line ->
        try {
            // Unlike via, an empty evictLines list maps to an empty list rather than null.
            line.toEvictLine()
        } catch (e: Exception) {
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.EvictLine::class.simpleName ?: "Unknown", line)
            null
        }
    },
    evictStops = evictStops.mapNotNull { stop ->
        try {
            // A failing stop is logged and skipped, so the remaining stops are still evicted.
            stop.toEvictStop()
        } catch (e: Exception) {
            HashCombiner.logMappingFailure(e, Timber.Forest, JourneyRequestModel.EvictStop::class.simpleName ?: "Unknown", stop)
            null
        }
    },
    avoidDisruptions = avoidDisruption,
    summaryCodes = summaryCodes.takeIf { it.isNotEmpty() },
    estimatedResults = estimatedResults,
)

fun JourneyRequestModel.Bike.toBike(): JourneyRequest.Bike = JourneyRequest.Bike(
    speed = speed,
)

fun JourneyRequestModel.To.toTo(): JourneyRequest.To = JourneyRequest.To(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
)

fun JourneyRequestModel.From.toFrom(): JourneyRequest.From = JourneyRequest.From(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
)

fun JourneyRequestModel.Via.toVia(): JourneyRequest.Via = JourneyRequest.Via(
    id = poi.id,
    lat = poi.latLng.latitude,
    lon = poi.latLng.longitude,
    minDuration = duration,
)

fun JourneyRequestModel.Walk.toWalk(): JourneyRequest.Walk = JourneyRequest.Walk(
    speed = speed,
    maxDistance = maxDistance,
)

fun JourneyRequestModel.Car.toCar(): JourneyRequest.Car = JourneyRequest.Car(
    avoidTolls = avoidTolls,
)

/**
 * The park field is sent only when a POI id is set; leaveCarAtPark is passed through either way.
 */
fun JourneyRequestModel.ParkParameters.toParkParameters(): JourneyRequest.ParkParameters = JourneyRequest.ParkParameters(
    leaveCarAtPark = leaveCarAtPark,
    park = parkPoiId?.let { JourneyRequest.ParkParameters.Park(id = it) }
)

fun JourneyRequestModel.EvictLine.toEvictLine(): JourneyRequest.EvictLine = JourneyRequest.EvictLine(
    id = id,
    name = name,
    mode = mode,
)

fun JourneyRequestModel.EvictStop.toEvictStop(): JourneyRequest.EvictStop = JourneyRequest.EvictStop(
    id = id,
)

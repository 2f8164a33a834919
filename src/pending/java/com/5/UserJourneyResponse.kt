package com.`5`

import com.calberio.log.Timber
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

internal fun UserJourneysResponse.toUserJourneys() = userjourneys.mapNotNullSafe { it.toUserJourneyRidesharing() }

internal fun ActiveWeekResponse.toActiveWeek() = userjourneysDays.mapNotNullSafe { it.toActiveWeek() }

internal fun UserJourneysDaysResponse.toActiveWeek() = ActiveWeek(
    day = day!!,
    trips = userjourneys.mapNotNullSafe { trip -> trip.toUserJourneyRidesharing() },
)

/**
 * Null and any unrecognised value map to NOT_AVAILABLE after a debug log, so a new server value
 * never throws.
 */
internal fun String?.toEarlyPickupAvailability(): EarlyPickupAvailability = when (this) {
    "NotAvailable" -> EarlyPickupAvailability.NOT_AVAILABLE
    "Available" -> EarlyPickupAvailability.AVAILABLE
    "NotAvailableAnymore" -> EarlyPickupAvailability.NOT_AVAILABLE_ANYMORE
    else -> {
        Timber.d("unknown $this early pickup availability value, defaulting to not available")
        EarlyPickupAvailability.NOT_AVAILABLE
    }
}

/**
 * Throws if id, tripKind, order, to or statusstring is null, or if order is not an integer string.
 */
internal fun UserJourneyResponse.toUserJourneyTod() = UserJourneyTod(
    id = id!!,
    fromName = departure ?: arrival ?: "",
    departure = departure,
    arrival = arrival,
    earliestDeparture = steps.firstOrNull()?.earliestDeparture ?: "",
    latestDeparture = steps.firstOrNull()?.latestDeparture ?: "",
    earliestArrival = steps.lastOrNull()?.earliestArrival ?: "",
    latestArrival = steps.lastOrNull()?.latestArrival ?: "",
    fromDestination = from.address,
    toDestination = to?.address,
    tripKind = TripKind.valueOf(tripKind!!),
    steps = steps,
    serviceIndex = order!!.toInt(),
    to = to!!,
    from = from,
    vehicle = vehicle,
    contactPhone = contactPhone,
    status = TripStatus.valueOf(statusstring!!),
    earlyPickupAvailability = earlyPickupAvailability.toEarlyPickupAvailability(),
)

/**
 * Throws on a null id, tripKind, statusstring, isReady, ridesharingtype or ridesharingad, or on an
 * unknown enum name.
 */
internal fun UserJourneyResponse.toUserJourneyRidesharing() = UserJourneyRidesharing(
    id = id!!,
    tripKind = TripKind.valueOf(tripKind!!),
    status = TripStatus.valueOf(statusstring!!),
    isReady = isReady!!,
    requests = requests,
    ridesharingtype = ridesharingtype!!,
    ridesharingad = ridesharingad!!,
)

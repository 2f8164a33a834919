/*
 * Maps server journey responses into the ridesharing and on-demand models used by the bottom sheet
 * adapter. toUserJourneys handles a list response and toActiveWeek handles a per-day response;
 * both pass each UserJourneyResponse through mapNotNullSafe with toUserJourneyRidesharing.
 * toUserJourneyTod builds the on-demand model from the same response, taking its time windows from
 * the first and last step. Required fields are forced with !!, and TripKind and TripStatus are
 * looked up by exact constant name, so a missing or unknown value throws.
 */
package com.`is`.android.domain.ridesharing

import com.calberio.log.Timber
import com.google.gson.annotations.SerializedName
import com.`is`.android.sharedextensions.mapNotNullSafe
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

/**
 * A user's on-demand or ridesharing journey as the server sends it. Every field may be missing:
 * the mappings below say which ones they require.
 */
data class UserJourneyResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("departure") val departure: String? = null,
    @SerializedName("arrival") val arrival: String? = null,
    @SerializedName("earliestDeparture") val earliestDeparture: String? = null,
    @SerializedName("latestDeparture") val latestDeparture: String? = null,
    @SerializedName("from") val from: From = From(),
    @SerializedName("to") val to: To? = null,
    @SerializedName("steps") val steps: List<Step> = emptyList(),
    @SerializedName("tripKind") val tripKind: String? = null,
    @SerializedName("order") val order: String? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null,
    @SerializedName("contactPhone") val contactPhone: String? = null,
    @SerializedName("statusstring") val statusstring: String? = null,
    @SerializedName("earlyPickupAvailability") val earlyPickupAvailability: String? = null,
    @SerializedName("isReady") val isReady: Boolean? = null,
    @SerializedName("requests") val requests: List<Request> = emptyList(),
    @SerializedName("ridesharingtype") val ridesharingtype: String? = null,
    @SerializedName("ridesharingad") val ridesharingad: Ridesharingad? = null,
) {
    /**
     * from defaults to an empty From, so callers read from.address without a null check, while to
     * may be null.
     */
    data class From(@SerializedName("address") val address: String? = null)

    data class To(@SerializedName("address") val address: String? = null)

    /**
     * One leg of the journey, with its time windows and the public information of its two stops.
     */
    data class Step(
        @SerializedName("earliestDeparture") val earliestDeparture: String? = null,
        @SerializedName("latestDeparture") val latestDeparture: String? = null,
        @SerializedName("earliestArrival") val earliestArrival: String? = null,
        @SerializedName("latestArrival") val latestArrival: String? = null,
        @SerializedName("from") val from: Stop? = null,
        @SerializedName("to") val to: Stop? = null,
    ) {
        data class Stop(@SerializedName("publicInfo") val publicInfo: List<PublicInfo>? = null)

        class PublicInfo
    }

    class Vehicle

    data class Request(
        @SerializedName("status") val status: String? = null,
        @SerializedName("otheruser") val otheruser: OtherUser? = null,
    ) {
        data class OtherUser(@SerializedName("imageUrl") val imageUrl: String? = null)
    }

    data class Ridesharingad(@SerializedName("hour") val hour: String? = null)
}

internal fun UserJourneysResponse.toUserJourneys() = userjourneys.mapNotNullSafe { it.toUserJourneyRidesharing() }

internal fun ActiveWeekResponse.toActiveWeek() = userjourneysDays.mapNotNullSafe { it.toActiveWeek() }

/**
 * day is forced first, so a day entry without it throws NullPointerException before any of its
 * journeys are mapped.
 */
internal fun UserJourneysDaysResponse.toActiveWeek() = ActiveWeek(
    day = day!!,
    journeys = userjourneys.mapNotNullSafe { trip -> trip.toUserJourneyRidesharing() },
)

/**
 * Matching is exact and case-sensitive: null, or any other string such as "available", is logged
 * at debug level and treated as NOT_AVAILABLE.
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
 * date takes departure, else arrival, else an empty string. The departure window comes from the
 * first step and the arrival window from the last, so a single-step journey uses that step for
 * both, and with no steps all four are empty strings. order must parse as an integer: "3" gives 3,
 * while "3a" throws NumberFormatException.
 */
internal fun UserJourneyResponse.toUserJourneyTod() = UserJourneyTod(
    id = id!!,
    date = departure ?: arrival ?: "",
    departure = departure,
    arrival = arrival,
    earliestDeparture = steps.firstOrNull()?.earliestDeparture ?: "",
    latestDeparture = steps.firstOrNull()?.latestDeparture ?: "",
    earliestArrival = steps.lastOrNull()?.earliestArrival ?: "",
    latestArrival = steps.lastOrNull()?.latestArrival ?: "",
    fromAddress = from.address,
    toAddress = to?.address,
    tripKind = TripKind.valueOf(tripKind!!),
    steps = steps,
    order = order!!.toInt(),
    to = to!!,
    from = from,
    vehicle = vehicle,
    contactPhone = contactPhone,
    status = TripStatus.valueOf(statusstring!!),
    earlyPickupAvailability = earlyPickupAvailability.toEarlyPickupAvailability(),
)

/**
 * Requires id, tripKind, statusstring, isReady, ridesharingtype and ridesharingad, so any of them
 * missing throws; requests is passed through as it is.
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

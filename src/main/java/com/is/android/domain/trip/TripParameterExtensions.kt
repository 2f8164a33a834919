/*
 * Adds TripParameter helpers that read shared state from Contents. The date getters pass a flag
 * derived from a network option, and the other helpers set or refresh the current-position
 * endpoint.
 */
package com.`is`.android.domain.trip

import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter
import com.`is`.android.Contents
import com.`is`.android.Parameters

import java.util.Date

/**
 * Each getter reads TPJOURNEY_NBDAYPAST on every access and passes true only when the value is -1.
 * Any other value, such as 0 or 3, passes false.
 */
val TripParameter.arrival: String
    get() = getArrival(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

val TripParameter.arrivalHour: String
    get() = getArrivalHour(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

val TripParameter.departure: String
    get() = getDeparture(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

val TripParameter.departureHour: String
    get() = getDepartureHour(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

val TripParameter.departureTime: Date?
    get() = getDepartureTime(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

val TripParameter.arrivalTime: Date?
    get() = getArrivalTime(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.setFromCurrentPosition() {
    // mode 12 marks the current position
    from = POI(12, Contents.get().currentPlace)
    updateMyPositionIfExists()
}

/**
 * Returns true only when multimodal search is enabled both globally and on this trip.
 */
fun TripParameter.isMultimodalSearch() = Parameters.isMultimodal() && multimodalActive

/**
 * Only one endpoint is refreshed. from takes priority when it is mode 12, so to is updated only
 * when from is not the current position.
 */
private fun TripParameter.updateMyPositionIfExists() {
    when {
        from?.mode == 12 -> {
            if (Contents.get().currentPlace != null) {
                from?.setData(Contents.get().currentPlace)
            }
        }
        to?.mode == 12 && Contents.get().currentPlace != null -> {
            to?.setData(Contents.get().currentPlace)
        }
        else -> {
        }
    }
}

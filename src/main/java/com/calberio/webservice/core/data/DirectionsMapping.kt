/*
 * Builds a domain Direction from a DirectionResponse, keeping the shapes and carrying over only
 * the congestion rating of the report.
 */
@file:JvmName("DirectionsResponseKt")

package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.CrowdSourcingReport
import com.calberio.model.core.data.transport.Direction

fun DirectionResponse.toDirection(): Direction {
    return Direction(
        display!!,
        Direction.DirectionType.valueOf(direction!!),
        shapes,
        // Stop points that fail to map are logged and skipped
        stopPoints.mapNotNull {
            try {
                it.toStopPoint()
            } catch (exception: Exception) {
                Timber.logFailure(
                    exception,
                    StopPointResponse::class.simpleName ?: "Unknown",
                    it,
                )
                null
            }
        },
        crowdsourcingReport?.let {
            // A null report stays null.
            CrowdSourcingReport(it.congestionRating)
        }
    )
}

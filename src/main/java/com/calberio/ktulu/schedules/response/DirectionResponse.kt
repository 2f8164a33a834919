/*
 * Turns decoded direction payloads into domain models: toDirection keeps only the label and type,
 * while toDirectionWithStops also copies shapes and route ids and converts each stop point,
 * dropping any that fail.
 */
package com.calberio.ktulu.schedules.response

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.serialization.Serializable
import com.calberio.ktulu.schedules.model.Direction
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.DirectionWithStops

/**
 * Throws if display or direction is null, or if direction is not the exact name of a DirectionType
 * constant.
 */
internal fun DirectionResponse.toDirection(): Direction = Direction(
    display = display!!,
    direction = DirectionType.valueOf(direction!!),
)

internal fun DirectionResponse.toDirectionWithStops(): DirectionWithStops = DirectionWithStops(
    display = display!!,
    direction = DirectionType.valueOf(direction!!),
    shapes = this.shapes,
    stopPoints = stopPoints.mapNotNull { stopPoint ->
        try {
            stopPoint.toStopPoint(this)
        } catch (ex: Exception) {
            // A stop that throws is logged and left out, so one bad stop cannot fail the whole
            // direction.
            Logger.w(ex) { "Failed to parse data" }
            null
        }
    },
    routeIds = this.routeIds,
)

@Serializable
data class DirectionResponse(
    val display: String? = null,
    val direction: String? = null,
    val shapes: List<String> = emptyList(),
    val stopPoints: List<StopPointResponse> = emptyList(),
    val routeIds: List<String> = emptyList(),
)

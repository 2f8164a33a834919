/*
 * Groups a transport line with the directions it can be shown for.
 */
package com.calberio.feature.schedules.stoparea

import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Line

data class DisplayableLine(
    val line: Line,
    val directions: List<DirectionPair>
) {

    /**
     * One direction of the line; when destination is null, the menu label falls back to name.
     */
    data class DirectionPair(
        val name: String,
        val stopPointId: String,
        val direction: Direction.DirectionType,
        val destination: String?,
        val routeId: String?
    )

}

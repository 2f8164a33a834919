/*
 * One direction of travel, with its label, shapes, stop points and optional crowd report.
 */
package com.calberio.model.core.data.transport

import com.calberio.model.core.data.place.Place

data class Direction(
    val display: String,
    val direction: DirectionType,
    val shapes: List<String>,
    val stopPoints: List<Place.StopPoint>,
    val crowdSourcingReport: CrowdSourcingReport?) {

    @Suppress("ClassNaming")
    enum class DirectionType {
        OUTWARD,
        RETURN;

        companion object {
            /**
             * A null or unknown name gives null, because runCatching catches both the !! failure
             * and the exception from valueOf.
             */
            fun valueOfOrNull(value: String?): DirectionType? = runCatching { valueOf(value!!) }.getOrNull()
        }
    }
}

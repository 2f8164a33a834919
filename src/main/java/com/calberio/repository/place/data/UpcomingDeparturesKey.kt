/*
 * Identifies one line at one stop point or stop area, as a departures key.
 */
package com.calberio.repository.place.data

data class UpcomingDeparturesKey(
    val lineId: String,
    val pointId: String,
    val pointType: Type
) {
    enum class Type {
        StopPoint,
        StopArea
    }
}

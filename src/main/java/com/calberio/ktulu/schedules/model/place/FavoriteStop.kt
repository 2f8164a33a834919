/*
 * Holds a saved stop's id, display name and its list of stop point, line and stop area id triples.
 */
package com.calberio.ktulu.schedules.model.place

data class FavoriteStop(
    val id: String,
    val name: String,
    val stopPointLine: List<StopPointLine>,
) {
    /**
     * Each entry groups three string ids.
     */
    data class StopPointLine(
        val stopPointId: String,
        val lineId: String,
        val stopAreaId: String,
    )
}

/*
 * Events for favorite-stop changes: a stop added with its line ids, or stop ids deleted.
 */
package com.calberio.ktulu.schedules.stop

import com.calberio.ktulu.schedules.model.place.StopPoint

sealed interface FavoriteStopEvent {
    data class Added(val stop: StopPoint, val lineIds: List<String>) : FavoriteStopEvent
    data class Deleted(val stopIds: List<String>) : FavoriteStopEvent
}

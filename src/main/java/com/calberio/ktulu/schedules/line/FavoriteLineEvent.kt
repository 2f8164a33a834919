/*
 * Events published when a favorite line is added or deleted.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.model.Line

sealed interface FavoriteLineEvent {

    data class Added(val line: Line) : FavoriteLineEvent

    data class Deleted(val lineId: String) : FavoriteLineEvent
}

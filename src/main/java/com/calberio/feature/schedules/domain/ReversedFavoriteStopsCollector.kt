/*
 * Forwards each list in reverse order. reversed() returns a new list, so the upstream list is left
 * as it was, and an empty list passes on empty.
 */
package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import kotlinx.coroutines.flow.FlowCollector

class ReversedFavoriteStopsCollector(private val collector: FlowCollector<List<FavoriteStop>>) :
    FlowCollector<List<FavoriteStop>> {
    override suspend fun emit(value: List<FavoriteStop>) {
        collector.emit(value.reversed())
    }
}

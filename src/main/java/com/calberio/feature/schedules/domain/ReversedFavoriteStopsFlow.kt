/*
 * Flow that reverses every list from upstream. Each collect wraps the downstream collector in a
 * new ReversedFavoriteStopsCollector, so collections share no state.
 */
package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReversedFavoriteStopsFlow(private val upstream: Flow<List<FavoriteStop>>) :
    Flow<List<FavoriteStop>> {
    override suspend fun collect(collector: FlowCollector<List<FavoriteStop>>) {
        upstream.collect(ReversedFavoriteStopsCollector(collector))
    }
}

/*
 * Cold flow of favorite stop sections. Each collect runs its own collection of upstream through a
 * fresh ActiveFavoriteStopsCollector, which forwards into the given collector, while all
 * collections share the one use case's state.
 */
package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.model.feature.homearoundme.DataSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveFavoriteStopsFlow(
    private val upstream: Flow<Pair<List<FavoriteStop>, Boolean>>,
    private val useCase: GetFavoriteStopsUseCase
) : Flow<DataSection?> {
    override suspend fun collect(collector: FlowCollector<DataSection?>) {
        upstream.collect(ActiveFavoriteStopsCollector(collector, useCase))
    }
}

/*
 * Wraps a flow of store responses. Each collection collects the upstream through
 * DisruptionsCollector, so every response reaches the collector only after disruptionsMapper is
 * applied via mapData.
 */
package com.calberio.feature.schedules.line.ui

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.ktulu.schedules.model.DisruptionRecap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisruptionsFlow(
    private val upstream: Flow<StoreResponse<DisruptionRecap.V4>>
) : Flow<StoreResponse<DisruptionRecap.V4>> {
    override suspend fun collect(collector: FlowCollector<StoreResponse<DisruptionRecap.V4>>) {
        upstream.collect(DisruptionsCollector(collector))
    }
}

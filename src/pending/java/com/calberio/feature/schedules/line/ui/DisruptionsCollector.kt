/*
 * Forwards each store response downstream after passing it through mapData with
 * DisruptionRecap.V4::disruptionsMapper. The response type stays StoreResponse of
 * DisruptionRecap.V4.
 */
package com.calberio.feature.schedules.line.ui

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.`is`.android.sharedextensions.mapData
import kotlinx.coroutines.flow.FlowCollector

class DisruptionsCollector(
    private val collector: FlowCollector<StoreResponse<DisruptionRecap.V4>>
) : FlowCollector<StoreResponse<DisruptionRecap.V4>> {
    override suspend fun emit(value: StoreResponse<DisruptionRecap.V4>) {
        collector.emit(value.mapData(DisruptionRecap.V4::disruptionsMapper))
    }
}

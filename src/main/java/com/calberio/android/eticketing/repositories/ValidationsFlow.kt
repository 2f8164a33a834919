/*
 * A cold flow that collects the upstream again each time it is itself collected, routing every raw
 * emission through a mapping collector that yields validation history lists.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.ValidationHistory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidationsFlow(
    private val upstream: Flow<Any?>,
    private val repository: TicketRepository,
    ) : Flow<List<ValidationHistory>> {
    override suspend fun collect(collector: FlowCollector<List<ValidationHistory>>) {
        upstream.collect(ValidationsMapCollector(collector, repository))
    }

}

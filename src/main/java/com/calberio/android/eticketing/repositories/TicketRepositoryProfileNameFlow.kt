/*
 * Wraps a profile entity flow so that each collection sends its values through a
 * TicketRepositoryProfileNameCollector, which gives the downstream collector display names or null
 * instead of entities.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketRepositoryProfileNameFlow(private val flow: Flow<EticketProfileEntity?>, private val repository: TicketRepository) : Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect( TicketRepositoryProfileNameCollector(collector, repository))
    }
}

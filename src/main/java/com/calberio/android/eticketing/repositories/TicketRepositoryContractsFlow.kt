/*
 * Wraps a flow of contract entity lists so that each collection passes every upstream list through
 * a TicketRepositoryContractsCollector, which adds the repository lookups before the downstream
 * collector sees it.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.entity.ContractEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketRepositoryContractsFlow(private val flow: Flow<List<ContractEntity>>, private val repository: TicketRepository) : Flow<List<Contract>> {
    override suspend fun collect(collector: FlowCollector<List<Contract>>) {
        flow.collect(TicketRepositoryContractsCollector(collector, repository))
    }
}

/*
 * Turns each list of contract entities from an upstream flow into contracts, with the remaining
 * time and validation counter for each one looked up in the repository, and then sends the
 * finished list to the downstream collector.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.toContract
import com.calberio.android.eticketing.data.updateRemainingTime
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class TicketRepositoryContractsCollector (private val collector: FlowCollector<List<Contract>>, private val repository: TicketRepository) : FlowCollector<List<ContractEntity>>{
    override suspend fun emit(contracts: List<ContractEntity>) {
        // The lookups run one contract at a time, in list order, and the list is emitted once,
        // after every lookup is done; an empty input still emits an empty list.
        contracts.map {
            
                // Inside run, `it` is still the entity from map, so both lookups use the entity
                // id.
                it.toContract().run {
                    // A failed lookup counts as no remaining time
                    val remainingTime =  when (val result = repository.retrieveRemainingTime(it.id)) {
                        is Result.Error -> 0L
                        is Result.Success -> result.data
                    }

                    val validationCounter = repository.validationCounter(it.id)


                    updateRemainingTime(remainingTime, validationCounter)
                }
            
        }.apply {
            collector.emit(this)
        }
    }
}

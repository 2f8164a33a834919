/*
 * Lists contracts that still hold active tickets as OngoingContractItem rows: passes false to
 * retrieveContracts, drops contracts with zero active tickets and converts the rest with
 * toOngoingItem, inside the Result.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map

class GetActiveContractsUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<List<OngoingContractItem>> =
        repo.retrieveContracts(false)
            .map { contracts ->
                contracts.filter { it.activeTickets > 0 }
                    .map { it.toOngoingItem() }
            }
}

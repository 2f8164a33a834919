/*
 * Delegates to the repository for the remaining time of the contract with the given id.
 */
package com.calberio.android.eticketing.domain.contracts

import com.calberio.android.eticketing.repositories.TicketRepository

class GetContractRemainingTimeUseCase(
    private val repo: TicketRepository
) {

    suspend operator fun invoke(contractId: Int) = repo.retrieveRemainingTime(contractId)
}

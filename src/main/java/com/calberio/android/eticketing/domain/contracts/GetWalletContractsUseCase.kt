/*
 * Loads contracts from the repository and turns them into wallet items, grouped per a flag fixed
 * at construction. An error is returned as it is; a success is mapped and ordered with ongoing
 * contracts first.
 */
package com.calberio.android.eticketing.domain.contracts

import com.calberio.android.eticketing.data.groupItems
import com.calberio.android.eticketing.data.contract.WalletContractItem
import com.calberio.android.eticketing.data.contract.toWalletContractItem
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetWalletContractsUseCase(
    private val groupingEnabled: Boolean,
    private val repo: TicketRepository
) {

    suspend operator fun invoke(refresh: Boolean): Result<List<WalletContractItem>> {
        val result = repo.retrieveContracts(refresh)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> {
                val groupedContracts = result.data.groupItems(groupingEnabled)
                // Descending on the type check puts OngoingContract items (true) first; the stable
                // sort keeps each part's grouped order.
                val data = groupedContracts
                    .map { it.toWalletContractItem() }
                    .sortedByDescending { it is WalletContractItem.OngoingContract }

                Result.Success(data)
            }
        }
    }
}

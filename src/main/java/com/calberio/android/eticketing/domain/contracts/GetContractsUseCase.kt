/*
 * Loads contracts from the repository, optionally refreshed, and turns them into portfolio items.
 * An error passes through unchanged. On success the contracts are grouped per a boolean resource,
 * mapped and ordered with ongoing items first.
 */
package com.calberio.android.eticketing.domain.contracts

import android.content.res.Resources
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.groupItems
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.data.porfolio.toPortfolioItem
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetContractsUseCase(
    private val resources: Resources,
    private val repo: TicketRepository,
) {

    suspend operator fun invoke(
        refresh: Boolean,
    ): Result<List<PortfolioItem>> {
        val result = repo.retrieveContracts(refresh)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> {
                // The resource is read on each call, so the current configuration decides
                // grouping.
                val groupingEnabled = resources.getBoolean(R.bool.eticketing_portfolio_contract_grouping)
                val groupedContracts = result.data.groupItems(groupingEnabled)
                // Sorting descending on a Boolean puts true before false; the sort is stable, so
                // grouped order survives within each part.
                val data = groupedContracts
                    .map { it.toPortfolioItem() }
                    .sortedByDescending { it.ongoing.get() }

                Result.Success(data)
            }
        }
    }
}

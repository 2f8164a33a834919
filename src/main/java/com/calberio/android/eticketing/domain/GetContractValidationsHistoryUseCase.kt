/*
 * Loads the validations of one contract from the ticket repository and converts them into
 * HistoryItem entries with toHistory; an error Result is returned as is, without conversion.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

class GetContractValidationsHistoryUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(contractId: Int): Result<List<HistoryItem>> {
        return when (val result = repo.loadContractValidations(contractId)) {
            is Result.Success -> Result.Success(result.data.toHistory())
            is Result.Error -> result
        }
    }
}

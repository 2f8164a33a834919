/*
 * Loads purchase history from one of two repository sources chosen at construction: invoices when
 * withInvoice is true, otherwise contract history, each turned into a HistoryItem list by its own
 * mapper.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

class GetPurchaseHistoryUseCase(
  private val repo: TicketRepository,
  private val withInvoice: Boolean) {
  @OptIn(ExperimentalStdlibApi::class)
  suspend operator fun invoke(): Result<List<HistoryItem>> {
    return if (withInvoice) {
      // Errors from either source are returned unchanged.
      when (val result = repo.getInvoices()) {
        is Result.Error -> result
        is Result.Success -> toHistoryInvoices(result.data).asSuccess()
      }
    } else {
      when (val history = repo.retrieveContractsHistory()) {
        is Result.Error -> history
        is Result.Success -> toHistory(history.data).asSuccess()
      }
    }
  }
}

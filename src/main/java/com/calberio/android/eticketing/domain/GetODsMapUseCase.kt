/*
 * Fetches OD entries for a sub-network and product from the ticket repository and reshapes them
 * into a map from each origin item to its destination items.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.od.ODItemElement
import com.calberio.core.utilities.result.Result

class GetODsMapUseCase(private val repo: TicketRepository) {
  @OptIn(ExperimentalStdlibApi::class)
  suspend operator fun invoke(subNetworkId: String, productId: String): Result<Map<ODItemElement, List<ODItemElement>>> {
    // Errors are returned unchanged.
    return when (val result = repo.fetchODEntries(subNetworkId, productId)) {
      is Result.Error -> result
      is Result.Success -> result.data.toODItemMap().asSuccess()
    }
  }
}

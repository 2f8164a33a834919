/*
 * Fetches products for a sub-network and converts each one to a BuyItem with toBuyItem, passing
 * repository errors through unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.core.utilities.result.Result

class GetProductsUseCase(private val repo: TicketRepository) {
  @OptIn(ExperimentalStdlibApi::class)
  suspend operator fun invoke(subNetworkId: String) = when (val result = repo.fetchProduct(subNetworkId)) {
    is Result.Error -> result
    is Result.Success -> {
      // The mapping keeps the repository's product order.
      result.data.map {
        it.toBuyItem()
      }.asSuccess()
    }
  }
}

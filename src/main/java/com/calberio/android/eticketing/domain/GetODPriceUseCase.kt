/*
 * Asks the ticket repository for the TotalPrice of a product given an ODPriceRequest, passing both
 * arguments through and returning the repository's Result unchanged, errors included.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.core.utilities.result.Result

class GetODPriceUseCase(private val repo: TicketRepository) {
  suspend operator fun invoke(
    productId: String,
    request: ODPriceRequest,
  ): Result<TotalPrice> = repo.requestODPrice(productId, request)
}

package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.PurchaseRequest

/**
 * Asks for the total price of a basket.
 */
class RequestBasketPriceUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(purchaseRequest: PurchaseRequest) = repo.requestBasketPrice(purchaseRequest)
}

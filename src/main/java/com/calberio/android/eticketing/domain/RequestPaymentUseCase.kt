/*
 * Passes the purchase request straight to the ticket repository and returns its result: a payment
 * form on success, otherwise the repository's error.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.core.utilities.result.Result

/**
 * Asks for the payment form of a basket.
 */
class RequestPaymentUseCase(private val ticketRepository: TicketRepository) {
    suspend operator fun invoke(purchaseRequest: PurchaseRequest): Result<PaymentForm> =
        ticketRepository.requestPayment(purchaseRequest)
}

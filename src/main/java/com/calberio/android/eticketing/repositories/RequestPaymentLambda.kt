/*
 * Wraps a fixed purchase request as a suspend function of network id and optional server that
 * yields a payment form.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.core.utilities.result.Result

private class RequestPaymentLambda(
    private val repository: TicketRepository,
    private val request: PurchaseRequest,
) : suspend (Int, Long?) -> Result<PaymentForm> {

    override suspend operator fun invoke(
        networkId: Int,
        server: Long?,
    ): Result<PaymentForm> {
        // The request captured at construction is passed unchanged on every call.
        return repository.requestPaymentRemote(
            networkId,
            server,
            request,
        )
    }
}

package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.TicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (list of tickets) to the user callback
 *
 * @param result (list of tickets)
 */
class GetTicketPriceCallback(
    private val params: GetTicketPrices.Params
) : (Result<TicketPrices>) -> Unit {
    override fun invoke(result: Result<TicketPrices>) {
        // Unlike the other callbacks, a failure is never forwarded here, so callers cannot see the
        // error itself.
        if (result.hasFailed()) {
            // A failure is reported as a success without tickets for the requested index
            params.callback.onResult(Result.success(TicketPrices().apply {
                // The index from the params lets the caller match this empty answer to its
                // request.
                index = params.index
                // A null ticket list marks a failed lookup, so callers must handle null tickets.
                tickets = null
            }))
        } else {
            params.callback.onResult(result)
        }
    }
}

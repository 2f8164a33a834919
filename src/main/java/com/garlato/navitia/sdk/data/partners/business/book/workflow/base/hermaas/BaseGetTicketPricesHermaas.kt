/*
 * Asks the Hermaas book source for the prices of one journey and wraps them in a TicketPrices
 * whose tickets field holds the whole response serialized back to a JSON string.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.book.TicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.GetTicketPricesWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetTicketPricesHermaas(
    protected val hermaasBookSource: HermaasBookSource,
    protected val gson: Gson
) : GetTicketPricesWorkflow {

    override suspend fun execute(params: GetTicketPrices.Params): Result<TicketPrices> {
        val ticketPricesResponse = hermaasBookSource.getTicketPrices(params.journey)
        if (ticketPricesResponse.hasFailed()) {
            return buildFailure(ticketPricesResponse.failure())
        }
        // index is copied from params unchanged, and tickets stores the response as JSON text
        // rather than a parsed structure.
        val ticketPrices = TicketPrices().apply {
            index = params.index
            tickets = gson.toJson(ticketPricesResponse.get())
        }
        return Result.success(ticketPrices)
    }
}

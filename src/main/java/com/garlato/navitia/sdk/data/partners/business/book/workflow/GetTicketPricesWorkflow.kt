/*
 * Suspend contract turning GetTicketPrices.Params into a Result holding a TicketPrices value,
 * requested through BookWorkflowFactory.getTicketPrices.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.TicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetTicketPricesWorkflow {
    suspend fun execute(params: GetTicketPrices.Params): Result<TicketPrices>
}

/*
 * Declares a suspending read of card content for GetCardContent.Params; TicketWorkflowFactory
 * supplies GetCardContentCcm, which is built on the shared CcmTicketSource.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetCardContentWorkflow {

    suspend fun execute(params: GetCardContent.Params): Result<CardContent>
}

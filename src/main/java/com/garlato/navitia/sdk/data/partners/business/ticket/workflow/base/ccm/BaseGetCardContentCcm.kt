/*
 * Reads the card's contents through the CCM ticket source and maps the raw response to a
 * CardContent, turning a source failure into a failed Result.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm.toCardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.GetCardContentWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetCardContentCcm(
    protected val ccmTicketSource: CcmTicketSource
) : GetCardContentWorkflow {
    override suspend fun execute(params: GetCardContent.Params): Result<CardContent> {
        // The online flag is passed to contentsRead unchanged.
        with(ccmTicketSource.contentsRead(params.isRequestOnline)) {
            // toCardContent runs only when hasFailed() is false, so get() is never called on a
            // failed response.
            return if (hasFailed()) buildFailure(failure()) else Result.success(get().toCardContent())
        }
    }
}

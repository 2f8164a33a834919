/*
 * Fetches card information from the CCM ticket source and maps it to CardInformation. Unlike the
 * content read, it takes no parameters.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm.toCardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.GetCardInformationWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetCardInformationCcm(
    protected val ccmTicketSource: CcmTicketSource
) : GetCardInformationWorkflow {
    override suspend fun execute(): Result<CardInformation> {
        with(ccmTicketSource.getInformation()) {
            // get() and the mapping run only after hasFailed() returns false. Otherwise the
            // source's failure is wrapped by buildFailure.
            return if (hasFailed()) buildFailure(failure()) else Result.success(get().toCardInformation())
        }
    }
}

/*
 * Loads a product into the SE by passing the loading session id to the CCM ticket source, then
 * maps the source's CcmLoadProduct answer to a CardProduct. A failed source result returns early
 * through buildFailure, so mapping only runs on success.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm.toCardProduct
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.UploadProductIntoSeWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmLoadProduct
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/** Base implementation of load product into the SE */
open class BaseUploadProductIntoSeCcm(protected val ccmTicketSource: CcmTicketSource) : UploadProductIntoSeWorkflow {
    /** @see UploadProductIntoSeWorkflow.execute */
    override suspend fun execute(params: UploadProductIntoSe.Params): Result<CardProduct> {
        // The id comes from the params, not from the preferences where BaseSetLoadingSessionIdCcm
        // stores it, so the caller must supply it.
        val result = ccmTicketSource.productLoad(params.loadingSessionId)
        if (result.hasFailed()) {
            // Returning here keeps get() from being read on a failed result, and buildFailure lets
            // the failure be returned as a Result<CardProduct>.
            return buildFailure(result.failure())
        }
        // Relies on the source's success value being a CcmLoadProduct, since it is cast before
        // toCardProduct maps it.
        return Result.success((result.get() as CcmLoadProduct).toCardProduct())
    }
}

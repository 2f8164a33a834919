/*
 * Returns the CCM ticket source's current target as a Result of Int, converting a failure with
 * buildFailure.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.GetSeTargetWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetSeTargetCcm(
    protected val ccmTicketSource: CcmTicketSource
) : GetSeTargetWorkflow {
    /**
     * Unlike the other workflows here, execute is not a suspend function, so getCurrentTarget must
     * be callable outside a coroutine.
     */
    override fun execute(): Result<Int> {
        with(ccmTicketSource.getCurrentTarget()) {
            return if (hasFailed()) buildFailure(failure()) else Result.success(get())
        }
    }
}

/*
 * Asks the CCM ticket source to prepare profile creation for the technical id in the params, then
 * maps the source's CcmProfilePrepare answer to the SDK's PrepareProfile; a failed source result
 * is returned through buildFailure instead of being mapped.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm.toPrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.PrepareProfileCreationWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProfilePrepare
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/** Base implementation of preparing to create a profile inside a SE */
open class BasePrepareProfileCreationCcm(protected val ccmTicketSource: CcmTicketSource) : PrepareProfileCreationWorkflow {
    /** @see PrepareProfileCreationWorkflow.execute */
    override suspend fun execute(params: PrepareProfileCreation.Params): Result<PrepareProfile> {
        // The call suspends until the source answers, and its result is inspected before any value
        // is read.
        val result = ccmTicketSource.profilePrepare(params.technicalId)
        return if (result.hasFailed()) {
            // Failure is checked first so get() is only read on success, and buildFailure carries
            // the source failure over so it can be returned as a Result<PrepareProfile>.
            buildFailure(result.failure())
        } else {
            // Relies on the source's success value being a CcmProfilePrepare, since it is cast
            // before toPrepareProfile maps it.
            Result.success((result.get() as CcmProfilePrepare).toPrepareProfile())
        }
    }
}

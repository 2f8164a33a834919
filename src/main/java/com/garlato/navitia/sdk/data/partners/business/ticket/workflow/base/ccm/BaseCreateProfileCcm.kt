/*
 * Creates a customer profile through the CCM ticket source: the workflow's parameters go unchanged
 * into one profileCreate call, and that call's outcome becomes a Result carrying a Boolean.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.CreateProfileWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseCreateProfileCcm(
    protected val ccmTicketSource: CcmTicketSource
) : CreateProfileWorkflow {
    override suspend fun execute(params: CreateProfile.Params): Result<Boolean> {
        // The arguments are positional, so their order must match profileCreate's parameter list
        // exactly.
        with(ccmTicketSource.profileCreate(
            params.technicalId,
            params.civility,
            params.firstName,
            params.lastName,
            params.birthDate,
            params.email,
            params.phone,
            params.address,
            params.identityFileExt,
            params.identityFileB64,
            params.residenceFileExt,
            params.residenceFileB64,
            params.cafFileExt,
            params.cafFileB64,
            params.cafAmount
        )) {
            // A failure is converted with buildFailure. Otherwise the response's isSuccessful flag
            // is the success value, so a call that completes can still report false.
            return if (hasFailed()) buildFailure(failure()) else Result.success(get().isSuccessful as Boolean)
        }
    }
}

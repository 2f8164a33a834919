/*
 * Asks the CCM ticket source to download a remote customer profile, identified by the given
 * customer, identity and card fields, and reports only whether that succeeded.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.DownloadRemoteProfileWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseDownloadRemoteProfileCcm(
    protected val ccmTicketSource: CcmTicketSource
) : DownloadRemoteProfileWorkflow {
    override suspend fun execute(params: DownloadRemoteProfile.Params): Result<Void> {
        with(ccmTicketSource.downloadRemoteProfile(
            params.customerId,
            params.firstName,
            params.lastName,
            params.birthDate,
            params.emailAddress,
            params.cardSerialNumber
        )) {
            // The response content is not returned: success is an empty Result, while a failure is
            // wrapped by buildFailure.
            return if (hasFailed()) buildFailure(failure()) else Result.success()
        }
    }
}

/*
 * Stores the loading session id from the params in the wrapped preferences under the
 * "loadingSessionId" key, which BaseRemoveLoadingSessionIdCcm later deletes, and reports success
 * without calling the CCM ticket source.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.SetLoadingSessionIdWorkflow
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/** Base implementation to set the loading session id */
open class BaseSetLoadingSessionIdCcm(
    protected val ccmTicketSource: CcmTicketSource,
    protected val prefs: Preferences.Wrap
) : SetLoadingSessionIdWorkflow {
    /** @see SetLoadingSessionIdWorkflow.execute */
    override fun execute(params: SetLoadingSessionId.Params): Result<Void> {
        // The id is written as given, with no check, and success is reported regardless of what
        // putString does.
        prefs.putString(LOADING_SESSION_ID, params.loadingSessionId)
        return Result.success()
    }

    /**
     * This key must stay equal to the one in BaseRemoveLoadingSessionIdCcm so that removal clears
     * the id stored here.
     */
    companion object {
        private const val LOADING_SESSION_ID = "loadingSessionId"
    }
}
